// Stand-in for PLDroidPlayer's PLOnInfoListener (the library is not served): player events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    /** The first frame of the source is on screen. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
