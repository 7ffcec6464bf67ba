package com.ixvafen.zhishou.utils;

import android.content.Context;

import com.ixvafen.zhishou.beans.VideoBean;

import java.io.File;

/**
 * Caches a video's cover in the image folder under the video's title.
 */
public class MyDownLoadImageAsyncTask extends DownLoadTask {
    public MyDownLoadImageAsyncTask(Context context, VideoBean videoBean) {
        // The address is made absolute, but the extension comes from the raw path, with ".png"
        // when it has none.
        super(context, TextUtil.getImagePaths(videoBean.imagepath), new File(saveUtils.imageDir(context), videoBean.title + extension(videoBean.imagepath, ".png")));
    }
}
