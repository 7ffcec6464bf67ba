package com.ixvafen.zhishou.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.zhishou.beans.VideoBean;

import java.io.File;

/**
 * Caches a video as its title plus the file's extension and scrambles it (ToolsUtils.encrypt);
 * shows the percentage while downloading, then swaps the downloading view for the done view.
 */
public class MyDownLoadAsyncTask extends DownLoadTask {
    private final TextView progressView;
    private final View downloadingView;
    private final View doneView;

    public MyDownLoadAsyncTask(Context context, TextView progressView, View downloadingView, View doneView, VideoBean videoBean) {
        // The file is named title plus extension, e.g. "Lesson 1" with ".../a.mp4?t=1" gives
        // "Lesson 1.mp4". The same title overwrites the earlier file.
        super(context, videoBean.videopath, new File(saveUtils.videoDir(context), videoBean.title + extension(videoBean.videopath, ".mp4")));
        this.progressView = progressView;
        this.downloadingView = downloadingView;
        this.doneView = doneView;
    }

    @Override
    protected void saved(File file) {
        // Runs before onPostExecute, so the done view appears only after scrambling.
        ToolsUtils.encrypt(file.getPath());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        TextUtil.setText(progressView, values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Hidden on success and on failure alike.
        downloadingView.setVisibility(View.GONE);
        if (ok) {
            doneView.setVisibility(View.VISIBLE);
        } else {
            ToolsUtils.toast(context, "缓存失败");
        }
    }
}
