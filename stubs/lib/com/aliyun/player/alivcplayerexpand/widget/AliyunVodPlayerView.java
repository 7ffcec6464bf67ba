// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): a black player view that keeps its source, the playing state, speed, volume, brightness
// and screen mode, reports "prepared" for a source it is given, and offers "返回" and "更多" buttons.
// Nothing is decoded.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.tipsview.TrailersView;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends FrameLayout {
    private UrlSource source;
    private String coverUri;
    private boolean playing;
    private boolean pausedByStop;
    private SpeedValue speed = SpeedValue.One;
    private float volume = 1f;
    private int brightness;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IPlayer.OnPreparedListener onPreparedListener;
    private OnFinishListener onFinishListener;
    private ControlView.OnShowMoreClickListener onShowMoreClickListener;

    public interface OnFinishListener {
        void onFinishClick();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnSoftKeyHideListener {
        void softKeyHide();

        void onClickPaint();
    }

    public interface OnScreenCostingVideoCompletionListener {
        void onScreenCostingVideoCompletion();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        button("返回", Gravity.LEFT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishListener != null) {
                    onFinishListener.onFinishClick();
                }
            }
        });
        button("更多", Gravity.RIGHT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowMoreClickListener != null) {
                    onShowMoreClickListener.showMore();
                }
            }
        });
    }

    private TextView button(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(30, 30, 30, 30);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | gravity));
        return button;
    }

    /** Takes the file and reports it prepared on the next main-loop turn. */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null && AliyunVodPlayerView.this.source != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public UrlSource getLocalSource() {
        return source;
    }

    public void start() {
        playing = source != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Pauses while the screen is hidden; onResume plays again what onStop paused. */
    public void onStop() {
        pausedByStop = playing;
        playing = false;
    }

    public void onResume() {
        if (pausedByStop) {
            pausedByStop = false;
            start();
        }
    }

    public void onDestroy() {
        playing = false;
        source = null;
    }

    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public void setCurrentVolume(float volume) {
        this.volume = volume;
    }

    public float getCurrentVolume() {
        return volume;
    }

    public void setScreenBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getScreenBrightness() {
        return brightness;
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        screenMode = mode;
    }

    public void setCoverUri(String uri) {
        coverUri = uri;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    // Settings and callbacks of a real decoder, gestures, dots, trailers and casting: this
    // stand-in has none of them, so it takes them and never calls back.
    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void clearFrameWhenStop(boolean clear) {
    }

    public void setOperatorPlay(boolean operatorPlay) {
    }

    public void setMultiWindow(boolean multiWindow) {
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    }

    public void setOnDotViewClickListener(ControlView.OnDotViewClickListener listener) {
    }

    public void setOnControlViewHideListener(ControlView.OnControlViewHideListener listener) {
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
    }

    public void setOnTrailerViewClickListener(TrailersView.OnTrailerViewClickListener listener) {
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
    }

    public void setOnScreenCostingSingleTagListener(OnScreenCostingSingleTagListener listener) {
    }

    public void setSoftKeyHideListener(OnSoftKeyHideListener listener) {
    }

    public void setOnScreenCostingVideoCompletionListener(OnScreenCostingVideoCompletionListener listener) {
    }
}
