package com.ixvafen.zhishou.utils;

import android.content.Context;
import android.widget.TextView;

import java.io.File;

/**
 * Caches a video's notes in the pdf folder, named exactly the title; the progress view shows the
 * percentage, then "已缓存".
 */
public class MyDownLoadPDFAsyncTask extends DownLoadTask {
    private final TextView progressView;

    public MyDownLoadPDFAsyncTask(Context context, TextView progressView, String url, String title) {
        // No extension is added, so the title must already carry any it needs.
        super(context, url, new File(saveUtils.pdfDir(context), title));
        this.progressView = progressView;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        TextUtil.setText(progressView, values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Replaces the last percentage with the final state.
        TextUtil.setText(progressView, ok ? "已缓存" : "缓存失败");
    }
}
