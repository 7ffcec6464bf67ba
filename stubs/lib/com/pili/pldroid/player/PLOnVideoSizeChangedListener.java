// Stand-in for PLDroidPlayer's PLOnVideoSizeChangedListener (the library is not served).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
