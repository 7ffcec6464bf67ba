/*
 * Plays one local video file full-screen in the Aliyun VOD player view, with a ToolsUtils.encrypt
 * pass over the file on entry and another on exit. onCreate shows a non-cancelable loading dialog,
 * registers listener objects on the player view and starts a worker thread for the entry pass.
 * That thread posts initVideo to the UI thread, which closes the dialog and gives the file path to
 * the player; playback starts when the prepared callback arrives. The isMi flag is shared by
 * onPause, onDestroy, the back key and onResume, so one exit pass runs per pause and onResume
 * undoes it. Player callbacks reach the activity through listener classes that hold it in a
 * WeakReference.
 */
package com.ixvafen.zhishou.activity;

import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.PlayParameter;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.util.ScreenUtils;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.dot.DotView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.tipsview.TrailersView;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.rey.material.app.Dialog;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.lang.ref.WeakReference;

public class LocationVideo2Activity extends AppCompatActivity {
    @Bind(R.id.video_view)
    AliyunVodPlayerView videoView;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;

    /**
     * Taken from the "videoBean" intent extra in onCreate. Its locationVideo path is both the file
     * passed to ToolsUtils.encrypt and the player source, and imagepath, when non-empty, supplies
     * the cover.
     */
    public VideoBean videoBean;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Time in milliseconds of the last accepted show-more click. It starts at 0, so the first
     * click always passes the one-second check.
     */
    private long oldTime;
    /**
     * True once an exit pass has run and has not yet been undone. onCreate sets it false, onPause,
     * onDestroy and the back key set it true, and onResume sets it false again.
     */
    public boolean isMi;
    /**
     * onDestroy unregisters this receiver from broadcastManager only when it is non-null.
     */
    public BroadcastReceiver mReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * 视图控件
     */
    public ImageView loads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_video2);
        // videoView is bound to the same R.id.video_view view that mAliyunVodPlayerView is looked
        // up from below.
        ButterKnife.bind(this);
        //不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The dialog is not cancelable, so the user cannot dismiss it while the worker thread runs
        // the entry pass. It closes only in initVideo.
        dialogloading = new Dialog(this).backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(R.layout.ui_dialog_loading)
                .cancelable(false);
        loads = dialogloading.findViewById(R.id.imageView);
        tv_text = dialogloading.findViewById(R.id.tv_text);
        TextUtil.setText(tv_text,"正在解压，请稍后...");
        // The cast requires the ImageView in ui_dialog_loading to hold an AnimationDrawable. The
        // animation starts before show so it runs for as long as the dialog is visible.
        ad = (AnimationDrawable) loads.getDrawable();
        ad.start();
        dialogloading.show();
        // The extra must be present: the worker thread, initVideo and every exit pass dereference
        // videoBean.locationVideo.
        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        // These are static PlayParameter flags, reset to false before the player view is
        // configured. Because they are static, the values also persist for any other code that
        // reads them.
        PlayParameter.IS_VIDEO = false;
        PlayParameter.IS_TRAILER = false;
        PlayParameter.IS_PICTRUE = false;
        PlayParameter.IS_BARRAGE = false;
        PlayParameter.IS_WATERMARK = false;
        PlayParameter.IS_MARQUEE = false;
        // This field is kept alongside videoView because onDestroy sets it to null. The worker's
        // posted task, the lifecycle methods and the callbacks all check it before use.
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);
        // Each listener is built from this activity. Those that hold a WeakReference drop their
        // callback once the activity has been collected.
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        mAliyunVodPlayerView.setOnDotViewClickListener(new PlayerDotViewClickListener(this));
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        mAliyunVodPlayerView.setOnTrailerViewClickListener(new PlayerTrailerViewClickListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));
        mAliyunVodPlayerView.setOnScreenCostingSingleTagListener(new MyOnScreenCostingSingleTagListener(this));
        mAliyunVodPlayerView.setOnFinishListener(new PlayerControlViewFinishListener(this));
        mAliyunVodPlayerView.setSoftKeyHideListener(new MynewOnSoftKeyHideListener(this));
        mAliyunVodPlayerView.setOnScreenCostingVideoCompletionListener(new OnScreenCostingVideoCompletionListener(this));
        // Seeds the player view with the window's current brightness, so its brightness control
        // starts from the value already on screen.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        // The worker runs the entry pass while the loading dialog shows, then hands initVideo to
        // the main thread, which sees the file after that pass.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.encrypt(videoBean.locationVideo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If onDestroy ran while the pass was in progress, this field is null and
                        // initVideo is skipped, so the released player is not touched.
                        if (mAliyunVodPlayerView != null) {
                            initVideo();
                        }
                    }
                });
            }
        });
        // Cleared before the thread starts, so the first onPause, onDestroy or back key after
        // entry performs the exit pass.
        isMi = false;
        thread.start();

    }

    /**
     * Runs on the UI thread only after the entry pass has finished. It wraps the file path in a
     * UrlSource, sets it as the local source and switches to full-screen mode. Playback begins
     * later, when PlayerPreparedListener calls onPlayerPrepared.
     */
    public void initVideo(){
        // This is the only place the loading dialog is dismissed, so every entry path must reach
        // initVideo for the dialog to close.
        if (dialogloading != null)
        dialogloading.dismiss();
        UrlSource source = new UrlSource();
        source.setUri(videoBean.locationVideo);
        mAliyunVodPlayerView.setLocalSource(source);
        mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full, false);
        // A cover image is set only when imagepath is non-empty; TextUtil.getImagePaths turns it
        // into the URI passed to the player.
        if (!StringUtil.isEmpty(videoBean.imagepath)) {
            mAliyunVodPlayerView.setCoverUri(TextUtil.getImagePaths(videoBean.imagepath));
        }
        mAliyunVodPlayerView.clearFrameWhenStop(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            // A pass made by onPause is undone before playing on.
            if (isMi) {
                isMi = false;
                // Clearing the flag first lets the next onPause run its pass again. For example,
                // pause sets isMi true and runs one pass; resume sees true, clears it and runs a
                // second, so the passes stay paired.
                ToolsUtils.encrypt(videoBean.locationVideo);
            }
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first of onPause, onDestroy or the back key to run performs the exit encrypt pass.
        // Setting isMi to true makes the other two skip it until onResume decrypts again.
        if (!isMi) {
            isMi = true;
            ToolsUtils.encrypt(videoBean.locationVideo);
        }
        // This check matters after onDestroy has set the field to null, or in any pause that
        // arrives after it.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In the usual order onPause runs before onDestroy and has already set isMi, so this pass
        // is skipped. It runs only if no exit pass happened since the last resume.
        if (!isMi) {
            isMi = true;
            ToolsUtils.encrypt(videoBean.locationVideo);
        }
        //移除广播接收器
        if (mReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mReceiver);
        }
        // Releases the player and sets the field to null. Any initVideo still posted by the
        // worker, and any later callback, then finds null and does nothing.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setMultiWindow(isInMultiWindowMode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the exit pass if needed and then finishes. Every key returns false without
        // calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isMi) {
                isMi = true;
                ToolsUtils.encrypt(videoBean.locationVideo);
            }
            // finish leads to onPause and onDestroy, which find isMi already true and skip their
            // own pass.
            finish();
            return false;
        }
        return false;
    }

    private AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * A new dialog is created on every accepted show-more click. The barrage and screen-cast
     * buttons dismiss whichever one is current.
     */
    private AlivcShowMoreDialog showMoreDialog;
    private AlivcShowMoreDialog danmakuShowMoreDialog;

    /**
     * 播放回调
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        /**
         * A weak reference, so this listener held by the player view does not keep a finished
         * activity reachable. A cleared reference makes onPrepared do nothing beyond logging.
         */
        private WeakReference<LocationVideo2Activity> mWeakReference;

        public PlayerPreparedListener(LocationVideo2Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            Log.e("播放准备完成回调", "-------------");
            LocationVideo2Activity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }
        }
    }

    /**
     * 当前视频是否正在播放
     * @return
     */
    public boolean isCurVideoPlaying(){
        // Queries the ButterKnife-bound videoView, which is the same view instance as
        // mAliyunVodPlayerView.
        return videoView.isPlaying();
    }
    /**
     * This is the only start call in the class, so playback begins once the source set in
     * initVideo has been prepared.
     */
    private void onPlayerPrepared() {
        Log.e("当前的视频进度","-----------------");
        //开始播放
        mAliyunVodPlayerView.start();


    }



    private void onAutoPrePare() {
    }


    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<LocationVideo2Activity> mWeakReference;

        public PlayerCompletionListener(LocationVideo2Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            LocationVideo2Activity activity = mWeakReference.get();
            if (activity != null){
                activity.onPlayerCompletion();
            }
        }
    }



    /**
     * Also reached from screenCostingVideoCompletion, so both kinds of completion share this
     * handler.
     */
    private void onPlayerCompletion() {

    }

    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<LocationVideo2Activity> mWeakReference;

        public PlayerInfoListener(LocationVideo2Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            LocationVideo2Activity activity = mWeakReference.get();
            if (activity != null) {
                // Only CurrentPosition events are forwarded, with the position taken from
                // getExtraValue. AutoPlayStart and every other code are ignored.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                }
            }
        }
    }



    private void onPlayerCurrentPositionChanged(long position) {

    }

    /**
     * 秀点view点击触发回调
     */
    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {
        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerDotViewClickListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDotViewClick(int type, int id, DotView view) {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null) {
                activity.showDotViewMsgDialogFragment(type, id, view);

            }
        }
    }

    private void showDotViewMsgDialogFragment(int type, int id, DotView view) {
    }

    public static class PlayerControlViewFinishListener implements AliyunVodPlayerView.OnFinishListener {
        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerControlViewFinishListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinishClick() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){
                activity.finish();
            }
        }
    }

    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerControlViewHideListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onControlViewHide() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){
            }
        }
    }

    /**
     * This is an inner (non-static) class, unlike most of the listeners here, but the callback
     * still reads the activity through its weak reference.
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {

        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerOrientationChangeListner(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null) {
                // Small mode is ignored. Any other mode passes the from flag to hideShowMoreDialog
                // as its landscape argument, together with the mode.
                if(currentMode != AliyunScreenMode.Small) {
                    activity.hideShowMoreDialog(from, currentMode);
                }
            }
        }
    }

    public static class PlayerTrailerViewClickListener implements TrailersView.OnTrailerViewClickListener {
        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerTrailerViewClickListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTrailerPlayAgainClick() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){

            }
        }

        @Override
        public void onOpenVipClick() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){

            }
        }
    }

    private void hideShowMoreDialog(boolean landscape, AliyunScreenMode currentMode) {
    }

    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<LocationVideo2Activity> weakReference;

        public PlayerControlViewScreenBrightnessListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){
                activity.onScreenBrightness(brightness);
            }
        }
    }

    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<LocationVideo2Activity> weakReference;
        public PlayerControlViewShowMoreClickListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void showMore() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null){
                // Debounce: if a click lands at t=5000 and the next at t=5800, the difference is
                // 800 ≤ 1000 and the second is dropped. Ignored clicks do not update oldTime, so a
                // click at t=6001 (difference 1001) is accepted.
                long newTime = System.currentTimeMillis();//获取当前系统时间
                if ((newTime - activity.oldTime) <= 1000) {//设置一秒内是同一次操作
                    return;
                }
                activity.oldTime = newTime;
                activity.showMore(activity);
            }
        }
    }

//------------------------------------------------------------

    private void showMore(final LocationVideo2Activity activity) {
        // A new dialog and ShowMoreView are built on every call, filled with the player's current
        // speed and volume; the volume is truncated to int for the value object.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        //自行添加值
        value.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        value.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        final ShowMoreView showMoreView = new ShowMoreView(activity, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
            }
        });
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps the four speed radio ids to SpeedValue constants. Any other checked id
                // leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });
        if (mAliyunVodPlayerView != null) {
            // The slider starts at the brightness stored in the player view, which onCreate seeded
            // from the window.
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Each slider step updates both the window attribute and the player view, so later
                // dialogs open at the same value.
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts slider progress to a 0–1 volume; for example, progress 50 becomes 0.5f.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The barrage and screen-cast buttons only close the dialog; the isShowing check
                // avoids dismissing a dialog that is already gone.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });

    }

    private void refreshActivity() {
    }

    /**
     * 手动设置当前的亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Converts a 0–255 value to the 0–1 range the window attribute uses; for example, 128
        // gives 128 / 255 ≈ 0.502.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private void onScreenBrightness(int brightness) {
        // Does nothing after onDestroy, when the player field is null, so the window brightness is
        // not changed either.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            setWindowBrightness(brightness);
        }
    }

    private static class MyOnScreenCostingSingleTagListener implements OnScreenCostingSingleTagListener{
        private WeakReference<LocationVideo2Activity> weakReference;

        private MyOnScreenCostingSingleTagListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenCostingSingleTag() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null) {
                activity.screenCostingSingleTag();
            }
        }
    }

    private void screenCostingSingleTag(){
    }

    private static class OnScreenCostingVideoCompletionListener implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener{

        private WeakReference<LocationVideo2Activity> weakReference;

        public OnScreenCostingVideoCompletionListener(LocationVideo2Activity locationVideoActivity) {
            weakReference = new WeakReference<>(locationVideoActivity);
        }

        @Override
        public void onScreenCostingVideoCompletion() {
            LocationVideo2Activity activity = weakReference.get();
            if (activity != null) {
                activity.screenCostingVideoCompletion();
            }
        }
    }


    /**
     * Completion of a screen-cast video takes the same path as ordinary completion.
     */
    private void screenCostingVideoCompletion() {
        onPlayerCompletion();
    }

    /**
     * Matches Build.DEVICE case-insensitively against a fixed list; two of the entries also
     * require a matching Build.MANUFACTURER. Only onConfigurationChanged uses the result, to skip
     * the full-screen window flags and immersive system UI.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            // The orientation is read from the resources' current configuration rather than from
            // newConfig.
            Configuration configuration = getResources().getConfiguration();
            int ori = configuration.orientation;
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {    //横屏
                // Devices in the list still get the match-parent sizing below; only the
                // full-screen flags and hidden system bars are left out.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                // The cast requires the player view's parent to be a FrameLayout. In landscape,
                // both dimensions are set to MATCH_PARENT.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {  //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Gives a 16:9 area at full width; for example, a 1080-pixel width yields 1080 × 9
                // / 16 = 607.5, truncated to 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 软键盘隐藏的监听事件
     *
     */
    private class MynewOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {

        private WeakReference<LocationVideo2Activity> weakReference;

        /**
         * Keeps the activity in a weak reference; softKeyHide and onClickPaint do nothing with it.
         */
        private MynewOnSoftKeyHideListener(LocationVideo2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void softKeyHide() {
        }

        @Override
        public void onClickPaint() {
            LocationVideo2Activity activity = weakReference.get();
        }


    }
    /**
     * 加载动画
     * */
    public AnimationDrawable ad;
    /**
     * 加载条
     * */
    public Dialog dialogloading;
    /**
     * Text line of the loading dialog, set in onCreate before the dialog is shown.
     */
    public TextView tv_text;
}
