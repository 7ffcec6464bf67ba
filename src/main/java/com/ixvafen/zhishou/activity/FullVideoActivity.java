/*
 * Takes the video view and control bar held in VideoDegitalsActivity's static fields, moves both
 * into fl_full, and resumes playback. Before moving the control bar it records the bar's parent,
 * child index and layout params, so finish can return it to the same place. The video view is not
 * moved back here. The static mActivity lets another screen close this one, and onDestroy clears
 * it only while it still points to this instance.
 */
package com.ixvafen.zhishou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.qlvideo.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Full screen for the video screen's player (VideoDegitalsActivity.videoView and its
 * mediaController), opened for request 2020; it plays on here. The control bar goes back to its
 * place when this screen closes; VideoDegitalsActivity puts the player back into fl_video.
 */
public class FullVideoActivity extends AppCompatActivity {
    /**
     * The open full screen, which VideoDegitalsActivity closes when the preview has run out.
     */
    public static Activity mActivity;

    private ViewGroup controllerParent;
    private int controllerIndex;
    private ViewGroup.LayoutParams controllerParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the video covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ui_activity_full_video);
        mActivity = this;
        FrameLayout fl_full = findViewById(R.id.fl_full);
        PLVideoTextureView videoView = VideoDegitalsActivity.videoView;
        MediaController mediaController = VideoDegitalsActivity.mediaController;
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        fl_full.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controllerParent = (ViewGroup) mediaController.getParent();
        // Recorded before removeView, because after removal the bar no longer has a position to
        // read.
        controllerIndex = controllerParent.indexOfChild(mediaController);
        controllerParams = mediaController.getLayoutParams();
        controllerParent.removeView(mediaController);
        // Full width, own height, pinned to the bottom over the video.
        fl_full.addView(mediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        videoView.setMediaController(mediaController);
        videoView.start();
        mediaController.show();
    }

    @Override
    public void finish() {
        MediaController mediaController = VideoDegitalsActivity.mediaController;
        // Skips the move if onCreate never recorded a parent, or if the bar is already back in it.
        // This stops a second finish call from adding it twice.
        if (controllerParent != null && mediaController.getParent() != controllerParent) {
            ((ViewGroup) mediaController.getParent()).removeView(mediaController);
            // Reinserting at the saved index with the saved params restores the original sibling
            // order and sizing.
            controllerParent.addView(mediaController, controllerIndex, controllerParams);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer full screen may already have replaced mActivity; clearing only this instance's
        // own reference keeps that newer one reachable.
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
