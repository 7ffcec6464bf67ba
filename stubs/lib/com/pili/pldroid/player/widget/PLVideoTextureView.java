// Stand-in for PLDroidPlayer's PLVideoTextureView (the library is not served; a video decoder is
// a device here): a black view that keeps the path, the playing state, speed and looping, and
// reports the first frame once a started source is "rendered"; stopPlayback releases the source,
// so start() plays nothing until a new path is given. Nothing is decoded.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private String path;
    private boolean playing;
    private boolean rendered;
    private boolean looping;
    private boolean mirror;
    private float speed = 1.0f;
    private int aspectRatio = ASPECT_RATIO_PAVED_PARENT;
    private AVOptions options;
    private View bufferingIndicator;
    private IMediaController controller;
    private PLOnInfoListener infoListener;
    private PLOnVideoSizeChangedListener sizeListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    if (controller.isShowing()) {
                        controller.hide();
                    } else {
                        controller.show();
                    }
                }
            }
        });
    }

    public void setVideoPath(String path) {
        this.path = path;
        rendered = false;
    }

    public String getVideoPath() {
        return path;
    }

    /** Plays a source; its first start reports its first frame on the next main-loop turn. */
    @Override
    public void start() {
        if (path == null) {
            return;
        }
        playing = true;
        if (!rendered) {
            rendered = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (bufferingIndicator != null) {
                        bufferingIndicator.setVisibility(GONE);
                    }
                    if (infoListener != null) {
                        infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
        rendered = false;
        path = null;
    }

    /**
     * This is only stored. A source never ends here, so it never restarts as it would in the
     * library.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
    }

    public float getPlaySpeed() {
        return speed;
    }

    /**
     * Mirror, aspect ratio and the options are only stored here, while the library applies them to
     * the picture and the player.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * This view is only ever hidden here. The library also shows it while the source buffers.
     */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * This listener is never called here, unlike in the library, which reports the video's size
     * once it is known.
     */
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }
}
