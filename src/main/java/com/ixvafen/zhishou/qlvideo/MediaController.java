/*
 * A FrameLayout with a translucent black background that holds one TextView used as the play/pause
 * button. The player hands over its MediaPlayerControl through setMediaPlayer and drives show,
 * hide and isShowing, which only switch this view's visibility. The label is refreshed from the
 * player's state at construction, in setMediaPlayer, on each show and after each tap.
 */
package com.ixvafen.zhishou.qlvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * The player's control bar: a play/pause button over the bottom of the video. The player shows
 * and hides it on a tap; onShown tells the screen each time it appears.
 */
public class MediaController extends FrameLayout implements IMediaController {
    private MediaPlayerControl player;
    private OnShownListener onShownListener;
    private final TextView playPause;

    public interface OnShownListener {
        void onShown();
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
        playPause = new TextView(context);
        playPause.setTextColor(Color.WHITE);
        playPause.setPadding(30, 10, 30, 10);
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setMediaPlayer does nothing. After that, each tap toggles playback
                // and relabels the button at once instead of waiting for the next show.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    updatePlayPause();
                }
            }
        });
        // No player is set yet, so this always sets the starting label "播放".
        updatePlayPause();
    }

    public void setOnShownListener(OnShownListener listener) {
        onShownListener = listener;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePlayPause();
    }

    @Override
    public void show() {
        // Playback may have changed while the bar was hidden, so the label is refreshed before the
        // bar becomes visible.
        updatePlayPause();
        setVisibility(VISIBLE);
        if (onShownListener != null) {
            onShownListener.onShown();
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        // Only VISIBLE counts as showing, so INVISIBLE set elsewhere also reads as hidden.
        return getVisibility() == VISIBLE;
    }

    private void updatePlayPause() {
        playPause.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }
}
