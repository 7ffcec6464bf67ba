package com.ixvafen.zhishou.qlvideo;

import com.pili.pldroid.player.AVOptions;

public class Utils {
    /**
     * The player's options for course videos: 10 s to open a source, the decoder chosen by the
     * device.
     */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        // The timeout is in milliseconds: 10 * 1000 = 10 s.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        return options;
    }
}
