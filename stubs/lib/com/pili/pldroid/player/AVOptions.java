// Stand-in for PLDroidPlayer's AVOptions (the library is not served): the player's options, kept by key.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    /** Milliseconds allowed to open a source. */
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    /** The decoder; MEDIA_CODEC_AUTO lets the device choose. */
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final int MEDIA_CODEC_AUTO = 2;

    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}
