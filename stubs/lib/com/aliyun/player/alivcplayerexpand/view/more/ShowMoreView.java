// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the "more" settings: speed choice (rb_speed_*), brightness and volume bars.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.ixvafen.zhishou.R;

public class ShowMoreView extends LinearLayout {
    private final RadioGroup speeds;
    private final SeekBar light;
    private final SeekBar voice;

    public interface OnDownloadButtonClickListener {
        void onDownloadClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStart(SeekBar seekBar);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener extends OnLightSeekChangeListener {
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.alivc_show_more, this, true);
        speeds = findViewById(R.id.alivc_rg_speed);
        light = findViewById(R.id.alivc_seek_light);
        voice = findViewById(R.id.alivc_seek_voice);
        int[] ids = {R.id.rb_speed_normal, R.id.rb_speed_onequartern, R.id.rb_speed_onehalf, R.id.rb_speed_twice};
        speeds.check(ids[value.getSpeed().ordinal()]);
    }

    public void setOnSpeedCheckedChangedListener(final OnSpeedCheckedChangedListener listener) {
        speeds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onSpeedChanged(group, checkedId);
            }
        });
    }

    public void setBrightness(int brightness) {
        light.setProgress(brightness);
    }

    public void setVoiceVolume(float volume) {
        voice.setProgress((int) (volume * 100));
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        light.setOnSeekBarChangeListener(seek(listener));
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voice.setOnSeekBarChangeListener(seek(listener));
    }

    private static SeekBar.OnSeekBarChangeListener seek(final OnLightSeekChangeListener listener) {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        };
    }

    /** This stand-in offers no download, barrage or casting buttons, so these are never called back. */
    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener listener) {
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
    }
}
