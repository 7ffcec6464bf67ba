// Stand-in for PLDroidPlayer's IMediaController (the library is not served): the control bar a
// player takes; the player hands itself over as the MediaPlayerControl the bar drives.
package com.pili.pldroid.player;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void hide();

    boolean isShowing();

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();
    }
}
