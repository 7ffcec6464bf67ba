package com.ixvafen.zhishou.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvafen.zhishou.network.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves one server file into the cache under its final name, reporting the percentage done at most
 * once per the interval (ms) given to execute(). remove() cancels and deletes what was written.
 */
public abstract class DownLoadTask extends AsyncTask<Integer, Integer, Boolean> {
    protected final Context context;
    protected final String url;
    protected final File file;
    /**
     * Volatile because it is set on the worker thread and read by remove() on another.
     */
    private volatile boolean done;

    protected DownLoadTask(Context context, String url, File file) {
        this.context = context;
        this.url = url;
        this.file = file;
    }

    /** The extension of the address's file name, e.g. ".mp4", or the given one. */
    protected static String extension(String url, String otherwise) {
        // Query and fragment are cut first, so "a/b.mp4?x=1" gives ".mp4".
        String name = url == null ? "" : url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 means a name like ".mp4", or one with no dot, falls back to the given extension.
        return dot > 0 ? name.substring(dot) : otherwise;
    }

    @Override
    protected Boolean doInBackground(Integer... interval) {
        // With no interval given, progress is reported after every chunk.
        long every = interval.length > 0 ? interval[0] : 0;
        // The result is ignored. A missing folder makes FileOutputStream throw, and that is caught
        // below.
        file.getParentFile().mkdirs();
        try {
            ResponseBody body = HttpUtils.download(url);
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long read = 0;
                long last = 0;
                // Stops on cancel as well as at end of stream, where read returns -1.
                for (int n; !isCancelled() && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    read += n;
                    // An unknown length (-1 or 0) gives no progress. Because last starts at 0, the
                    // first chunk always reports.
                    if (total > 0 && System.currentTimeMillis() - last >= every) {
                        last = System.currentTimeMillis();
                        // The maths is done in long, so read * 100 cannot overflow past about 21
                        // MB. 4 MB of 8 MB gives 50.
                        publishProgress((int) (read * 100 / total));
                    }
                }
            }
            if (!isCancelled()) {
                saved(file);
                done = true;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure or cancel removes the partial file.
        file.delete();
        return false;
    }

    /** Runs on the worker thread once the whole file is written. */
    protected void saved(File file) {
    }

    public void remove(Context context) {
        // done keeps a finished file from being deleted. cancel returns false once the task has
        // completed.
        if (!done && cancel(true)) {
            file.delete();
            ToolsUtils.toast(context, "已取消缓存");
        }
    }
}
