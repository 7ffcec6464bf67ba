// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): screen measures.
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
