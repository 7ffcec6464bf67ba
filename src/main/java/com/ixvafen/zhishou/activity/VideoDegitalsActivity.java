/*
 * Plays one course video with the Pili player and fills the screen around it from a detail
 * request. initAllMembersView reads the ids from the Intent, sets up the player, web view and two
 * lists, then asks the presenter for details, which come back in model(). model() stores
 * videoDegitalBean, loads the notes page, sets collect and cache state, fills the course and
 * comment lists and starts playback; clicks all go through message(), whose branches mostly read
 * videoDegitalBean and so need model() to have run. For unpaid videos a Timer counts preview
 * seconds in count and posts PREVIEW_TICK to mHandler, which stops playback and shows the buy
 * popup once the allowed time is used.
 */
package com.ixvafen.zhishou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.CommentAdapter;
import com.ixvafen.zhishou.adapter.VideoItemAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.BridgeBean;
import com.ixvafen.zhishou.beans.ShareBean;
import com.ixvafen.zhishou.beans.VideoDegitalBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.VideoDegitalPresenter;
import com.ixvafen.zhishou.qlvideo.MediaController;
import com.ixvafen.zhishou.qlvideo.Utils;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.MyDownLoadAsyncTask;
import com.ixvafen.zhishou.utils.MyDownLoadImageAsyncTask;
import com.ixvafen.zhishou.utils.MyDownLoadPDFAsyncTask;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.utils.saveUtils;
import com.ixvafen.zhishou.view.EntityView;
import com.ixvafen.zhishou.widget.CenterLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课程视频播放
 */
public class VideoDegitalsActivity extends ToolBarActivity<VideoDegitalPresenter> implements EntityView<VideoDegitalBean> {
    /**
     * Loads the notes page in model(); ll_zhankai switches its height between the page's content
     * height and 150dp.
     */
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;     //WebView展示数据

    /**
     * Shows collectnum; model() sets it from the reply and a successful collect request moves it
     * by one.
     */
    @Bind(R.id.tv_number)
    TextView tv_number;

    @Bind(R.id.iv_collectss)
    ImageView iv_collectss;        //收藏

    @Bind(R.id.iv_down)
    ImageView iv_down;             //下载

    /**
     * Visible while a video download runs; tapping it cancels both download tasks and shows
     * iv_down again.
     */
    @Bind(R.id.fl_download)
    FrameLayout fl_download;       //下载中，点击取消

    @Bind(R.id.iv_downing)
    ImageView iv_downing;          //下载中

    @Bind(R.id.iv_shares)
    ImageView iv_shares;           //分享

    /**
     * Handed to MyDownLoadAsyncTask so the running download can show its progress.
     */
    @Bind(R.id.tv_progress)
    TextView tv_progress;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Horizontal course list filled from course in model(); tapping an item reloads the detail for
     * that item's videoId.
     */
    @Bind(R.id.recycle_view_kecheng)
    RecyclerView recycle_view_kecheng;          //课程目录

    /**
     * Opens the course list; hidden when leixing is 1 or the course list is empty.
     */
    @Bind(R.id.ll_chakan)
    LinearLayout ll_chakan;

    @Bind(R.id.ll_kaodian)
    LinearLayout ll_kaodian;       //考点整理

    /**
     * Starts the notes PDF download; it swaps places with ll_huancuning while the download runs
     * and shows the cached label once a PDF is found.
     */
    @Bind(R.id.tv_kaodianhuancun)
    TextView tv_kaodianhuancun;

    @Bind(R.id.ll_huancuning)
    LinearLayout ll_huancuning;

    /**
     * Handed to MyDownLoadPDFAsyncTask for its progress.
     */
    @Bind(R.id.tv_jindu)
    TextView tv_jindu;

    /**
     * Cancels the notes PDF download and puts tv_kaodianhuancun back.
     */
    @Bind(R.id.tv_zanting)
    TextView tv_zanting;

    @Bind(R.id.ll_zhankai)
    LinearLayout ll_zhankai;       //展开

    @Bind(R.id.tv_zhankai)
    TextView tv_zhankai;

    @Bind(R.id.iv_zhankai)
    ImageView iv_zhankai;               //展开ImageView

    @Bind(R.id.iv_fanhui)
    ImageView iv_fanhui;

    @Bind(R.id.ll_zhangjie)
    LinearLayout ll_zhangjie;           //找章节

    @Bind(R.id.tv_enter_lianxi)
    TextView tv_enter_lianxi;

    @Bind(R.id.ll_pinglun)
    LinearLayout ll_pinglun;

    @Bind(R.id.ll_download)
    LinearLayout ll_download;

    @Bind(R.id.tv_pinglun)
    TextView tv_pinglun;

    /**
     * Shown when model() finds a cached file for this video; also handed to the download task.
     */
    @Bind(R.id.tv_yihuancun)
    TextView tv_yihuancun;

    /**
     * Comment list; tapping an entry opens the popup as a reply to it.
     */
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Playback speed cycled by resolveTypeBeiSu through 1.0, 1.25, 1.5, 1.75 and 2.0. The exact
     * float comparisons there hold because each of these values is exactly representable and speed
     * is only set from these literals.
     */
    private float speed = 1.0f;

    /**
     * Passed to the player as its buffering indicator; startCurVideoView shows it, and pause and
     * stop hide it.
     */
    @Bind(R.id.loading_view)
    LinearLayout loadingView;

    /**
     * Shown after stopCurVideoView and hidden once the first frame renders; tapping it reloads the
     * path and plays.
     */
    @Bind(R.id.cover_image)
    ImageView coverImage;

    @Bind(R.id.cover_stop_play)
    ImageButton stopPlayImage;

    @Bind(R.id.full_screen_image)
    ImageView fullScreenImage;

    @Bind(R.id.beisu)
    TextView beisu;

    /**
     * Container the shared videoView is put back into when the full-screen screen returns with
     * request code 2020.
     */
    @Bind(R.id.fl_video)
    FrameLayout fl_video;

    /**
     * Static, so it outlives this instance and is reachable from other classes; onActivityResult
     * detaches it from whatever parent holds it before adding it to fl_video.
     */
    public static PLVideoTextureView videoView;

    public static MediaController mediaController;//控制条

    /**
     * Set from video.videopath in model() just before startCurVideoView, which passes it to the
     * player; restartCurVideoView resumes without reading it.
     */
    public String videoPath;

    /**
     * Read from the Intent. When it is 1 the download, course and chapter views are hidden, the
     * preview limit in mHandler is skipped and collecting needs no purchase; when it is 2 the
     * course button opens KeChengMenuActivity with the Intent's ids.
     */
    public int leixing;

    /**
     * Starts as the Intent value and is replaced when a course item is tapped or another video
     * comes back with result 250; every request from this screen sends it.
     */
    public int videoId;                           //视频id

    /**
     * Set by model() when a cached PDF's file name equals the video title; it blocks a second
     * notes download.
     */
    public boolean pdfHave;

    /**
     * Preview seconds, incremented by the timer thread after each tick's sleep and read by
     * mHandler on the main thread against video.timed.
     */
    private int count;
    public int zhangjie;
    public int teamId;
    public int classId;

    /**
     * Besides skipping the preview limit, type 1 adds the end-of-list toast, reports watching
     * through add_see and makes the share request send type 1 with teamId.
     */
    public int type;                              //type=1表示免费视频

    /**
     * Comment popup, replaced on each call to showPopwindowPingLun.
     */
    public PopupWindow window;

    /**
     * Set when a comment is sent, so the detail reload that follows refreshes comments without
     * restarting playback; the other reload paths clear it first.
     */
    public boolean isPinglun;
    /**
     * Set when a cached video file matches the title; iv_down then only shows a toast.
     */
    public boolean isHave;
    /**
     * Null until the first model() call; mHandler, message and the full-screen listener need it
     * set.
     */
    public VideoDegitalBean videoDegitalBean;

    public VideoItemAdapter videoItemAdapter;
    public CommentAdapter commentAdapter;

    /**
     * Local collect state; message flips it before sending the request, and collectVideo updates
     * the icon and count only on success.
     */
    public boolean isCollect;

    /**
     * Whether the notes web view is expanded; flipped on each ll_zhankai tap by a buyer.
     */
    public boolean isOpen;

    /**
     * Set by a course item tap so the model() that follows keeps the course list it has and skips
     * adding the items again.
     */
    public boolean isOne;

    /**
     * Last created instance; the buy popup's buttons and its dismiss listener finish it through
     * this reference.
     */
    public static Activity mActivity;

    protected long time;

    /**
     * Created only when a download starts; fl_download and tv_zanting call remove on whichever
     * task was created last.
     */
    MyDownLoadAsyncTask myDownLoadAsyncTask;
    MyDownLoadImageAsyncTask myDownLoadImageAsyncTask;
    MyDownLoadPDFAsyncTask myDownLoadPDFAsyncTask;

    @Override
    public VideoDegitalPresenter createPresenter() {
        return new VideoDegitalPresenter();
    }

    /**
     * Notes content; model() only checks whether it is empty before loading the notes page.
     */
    public String fileUrl;

    private static final int PREVIEW_TICK = 0;

    /**
     * The first tick comes after 1000 ms. With schedule each later run is timed from the previous
     * run's actual start, and since every run sleeps at least a second on the Timer's single
     * thread, ticks come about once a second.
     */
    private static int delay = 1000; //延时时间

    private static int period = 1000;//每次间隔时间
    /**
     * Both are null while no preview count runs.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    // 暂停计时标记
    private boolean isPause = false;

    /**
     * Runs on the main thread. The timer posts PREVIEW_TICK here about once a second.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case PREVIEW_TICK:
                    // The limit applies only when leixing is not 1 and the video is not free. The
                    // task posts before it sleeps and increments after, so a tick sees the count
                    // of finished seconds: with timed = 300 and buy = 0 the ticks at counts 0 to
                    // 299 pass and the tick at 300 stops playback, while timed = 0 stops at the
                    // first tick.
                    if (leixing != 1 && type != 1) {
                        //未购买且试看时长已用完
                        if (videoDegitalBean.buy == 0 && (videoDegitalBean.video.timed == 0 || count >= videoDegitalBean.video.timed)) {
                            stopCurVideoView();
                            // Cancelling here keeps further ticks from being posted while the
                            // popup is up.
                            stopTimer();
                            if (FullVideoActivity.mActivity != null) {
                                // Closes the full-screen screen if one is open, through its own
                                // static mActivity.
                                FullVideoActivity.mActivity.finish();
                            }
                            // This class's showPopwindowbuy finishes the activity whichever way
                            // the popup is left.
                            showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买课程", "无法继续观看");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //进行倍速处理的方法
    private void resolveTypeBeiSu() {
        //当前倍数是1，点击后变为1.25
        if (speed == 1.0f) {
            speed = 1.25f;
        } else if (speed == 1.25f) {
            //当前倍数是1.25，点击后变为1.5
            speed = 1.5f;
        } else if (speed == 1.5f) {
            //当前倍数是1.5，点击后变为1.75
            speed = 1.75f;
        } else if (speed == 1.75f) {
            //当前倍数是1.75，点击后变为2
            speed = 2.0f;
        } else if (speed == 2.0f) {
            //当前倍数是2，点击后变为1
            speed = 1.0f;
        }
        // Concatenating a float gives labels such as 1.25x, and 1.0f prints as 1.0x.
        beisu.setText(speed + "x");
        // The player gets the same value, so label and playback speed stay in step;
        // onActivityResult applies it again after full screen.
        videoView.setPlaySpeed(speed);
    }

    /**
     * Runs setup in a fixed order: Intent values first, since later steps read them, then the
     * player, web view, lists and visibility, and last the detail request whose answer arrives in
     * model().
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Every extra defaults to 0 when absent.
        videoId = getIntent().getIntExtra("videoId", 0);
        teamId = getIntent().getIntExtra("teamId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        type = getIntent().getIntExtra("type", 0);
        zhangjie = getIntent().getIntExtra("zhangjie", 0);
        leixing = getIntent().getIntExtra("leixing", 0);
        // Keeps the display on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The player must exist before model() can start playback.
        initVideo();
        mActivity = this;
        wv_recharge.getSettings().setJavaScriptEnabled(true); //支持js
        // Messages the page sends without a registered handler go to myHadlerCallBack;
        // MyWebViewClient ends the loading dialog once the page finishes.
        wv_recharge.setDefaultHandler(new VideoDegitalsActivity.myHadlerCallBack()); //设置响应js 的Callback
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        // Declared here and captured by the scroll listener below, which asks it for the last
        // visible position.
        CenterLayoutManager courseLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_kecheng.setLayoutManager(courseLayoutManager);
        videoItemAdapter = new VideoItemAdapter(getContext());
        videoItemAdapter.setShowFooter(false);
        recycle_view_kecheng.setAdapter(videoItemAdapter);

        // Only free videos watch for the end of the course list.
        if (type == 1) {
            recycle_view_kecheng.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // True when the last item is visible: with 5 items, last visible position 4
                    // plus 1 equals getItemCount() of 5. The toast then shows on each scroll event
                    // while the end stays visible and next carries no video.
                    if (courseLayoutManager.findLastVisibleItemPosition() + 1 == videoItemAdapter.getItemCount()) {
                        if (videoDegitalBean.next.videoId == 0) {
                            ToolsUtils.toast(getContext(), "已滑到最后");
                        }
                    }
                }
            });
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentAdapter(getContext());
        commentAdapter.setShowFooter(false);
        recycle_view.setAdapter(commentAdapter);
        recycle_view.canScrollVertically(0);
        // Fixed size and no nested scrolling let an enclosing scroll container carry the comment
        // list along with the rest of the page.
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passing the entry's userName and commentId makes the sent comment a reply, since
                // commentId goes out as fid.
                showPopwindowPingLun(commentAdapter.mData.get(position).userName, commentAdapter.mData.get(position).commentId);
            }
        });
        if (leixing == 1) {
            ll_download.setVisibility(View.GONE);
            ll_chakan.setVisibility(View.GONE);
            ll_zhangjie.setVisibility(View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
            ll_chakan.setVisibility(View.VISIBLE);
            ll_zhangjie.setVisibility(View.VISIBLE);
        }

        // model() dismisses this dialog when the details arrive.
        showDialog();
        presenter.detail_video(rootView, videoId, teamId, classId, zhangjie, 1, 200, leixing);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_video_degitaltwo;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Single handler for all thirteen clickable ids; purchase and free checks differ from branch
     * to branch.
     */
    @OnClick({R.id.ll_chakan, R.id.fl_download, R.id.iv_down, R.id.fl_collect, R.id.tv_zanting, R.id.beisu,
            R.id.iv_shares, R.id.iv_fanhui, R.id.tv_enter_lianxi, R.id.iv_toupings, R.id.tv_pinglun, R.id.tv_kaodianhuancun, R.id.ll_zhankai})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.beisu:
                //进行倍速处理
                resolveTypeBeiSu();
                break;
            case R.id.tv_pinglun:
                // An empty name and commentId 0 open the popup for a new comment, sent with fid 0.
                showPopwindowPingLun("", 0);
                break;
            case R.id.iv_toupings:
                ToolsUtils.toast(getContext(), "功能升级中，敬请期待");
                break;
            case R.id.fl_collect:
                // When leixing is 1 anyone can collect; otherwise a tap by a non-buyer does
                // nothing. The bean's collect is set to 1 or 2 to match the request's types value,
                // while the icon and count wait for collectVideo's success.
                if (leixing == 1) {
                    isCollect = !isCollect;
                    if (isCollect) {
                        videoDegitalBean.collect = 1;
                        collectVideo(rootView, teamId, type, 1, videoId);
                    } else {
                        videoDegitalBean.collect = 2;
                        collectVideo(rootView, teamId, type, 2, videoId);
                    }
                } else {
                    //已购买时才可收藏
                    if (videoDegitalBean.buy == 1) {
                        isCollect = !isCollect;
                        if (isCollect) {
                            videoDegitalBean.collect = 1;
                            collectVideo(rootView, teamId, type, 1, videoId);
                        } else {
                            videoDegitalBean.collect = 2;
                            collectVideo(rootView, teamId, type, 2, videoId);
                        }
                    }
                }
                break;
            case R.id.ll_zhankai:
                // Only buyers can expand; others get the ToolsUtils buy popup instead of this
                // class's own.
                if (videoDegitalBean.buy == 1) {
                    isOpen = !isOpen;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wv_recharge.getLayoutParams();
                    if (isOpen) {
                        TextUtil.setText(tv_zhankai, "收起");
                        // Expanded height is the page's content height as the web view reports it;
                        // collapsing goes back to 150dp.
                        layoutParams.height = wv_recharge.getContentHeight();
                        layoutParams.weight = ToolsUtils.M_SCREEN_WIDTH;
                        wv_recharge.setLayoutParams(layoutParams);
                    } else {
                        TextUtil.setText(tv_zhankai, "展开");
                        layoutParams.height = ToolsUtils.dp2px(getContext(), 150);
                        layoutParams.weight = ToolsUtils.M_SCREEN_WIDTH;
                        wv_recharge.setLayoutParams(layoutParams);
                    }
                } else {
                    ToolsUtils.showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买课程", "无法展开考点");
                }
                break;
            case R.id.iv_shares://分享
                // The share request is the JSON map encrypted with AESCrypt and stripped of
                // whitespace by replaceBlank, then sent as the single "args" parameter. The same
                // pattern is used for every request below. If encryption throws, encrypted stays
                // null and that null goes to replaceBlank.
                Map map = new HashMap();
                map.put("videoId", videoDegitalBean.video.videoId);
                // The request's type runs opposite to this screen's: a paid video (type 0) is sent
                // as type 2 with no teamId, any other type as 1 plus teamId, so a free video sends
                // videoId, type 1 and teamId.
                if (type == 0) {
                    map.put("type", 2);
                } else {
                    map.put("type", 1);
                    map.put("teamId", videoDegitalBean.video.teamId);
                }
                String values = StringUtil.toJson(map);
                String encrypted = null;
                try {
                    encrypted = (AESCrypt.getInstance().encrypt(values));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String replace = StringUtil.replaceBlank(encrypted);
                Log.e("TAG", replace);
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("args", replace);
                // The reply's title, image path, text and h5 page go straight into the share
                // popup; completeDialog does nothing here.
                HttpUtils.share_video(new SubscriberRes<ShareBean>(iv_shares) {
                    @Override
                    public void completeDialog() {

                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        ToolsUtils.showPopwindowShare(getContext(), iv_shares, shareBean.title, shareBean.imgpath, shareBean.content, shareBean.h5);
                    }
                }, objectHashMap);
                break;
            case R.id.fl_download:
                // Undoes what iv_down set: the download button comes back and the cancel frame
                // hides before both tasks are removed.
                iv_down.setVisibility(View.VISIBLE);
                fl_download.setVisibility(View.GONE);
                myDownLoadImageAsyncTask.remove(getContext());
                myDownLoadAsyncTask.remove(getContext());
                break;
            //下载
            case R.id.iv_down:
                // Downloads only for buyers and only when model() found no cached file; both tasks
                // get the same argument 500, and the video task also gets the views it updates
                // while running.
                if (videoDegitalBean.buy == 1) {
                    if (isHave) {
                        ToolsUtils.toast(getContext(), "已缓存过该视频");
                    } else {
                        iv_down.setVisibility(View.GONE);
                        fl_download.setVisibility(View.VISIBLE);
                        myDownLoadAsyncTask = new MyDownLoadAsyncTask(getContext(), tv_progress, fl_download, tv_yihuancun, videoDegitalBean.video);
                        myDownLoadAsyncTask.execute(500);
                        myDownLoadImageAsyncTask = new MyDownLoadImageAsyncTask(getContext(), videoDegitalBean.video);
                        myDownLoadImageAsyncTask.execute(500);
                    }
                }
                break;
            //跳转到课程目录
            case R.id.ll_chakan:
                // Clearing isPinglun first lets the reload after a video is chosen start playback.
                // Either menu answers through onActivityResult, where result code 250 is handled
                // whatever the request code.
                if (videoDegitalBean.buy == 1) {
                    isPinglun = false;
                    if (leixing == 2) {
                        // The Intent's zhangjie value is passed on under the key type, together
                        // with teamId, classId and a title.
                        startActivityForResult(new Intent(getContext(), KeChengMenuActivity.class).putExtra("type", getIntent().getIntExtra("zhangjie", 0)).putExtra("teamId", getIntent().getIntExtra("teamId", 0)).putExtra("classId", getIntent().getIntExtra("classId", 0)).putExtra("title", "课程目录"), 10001);
                    } else {
                        startActivityForResult(new Intent(getContext(), KeChengMenuTwoActivity.class), 10001);
                    }
                } else {
                    showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买课程", "无法查看课程目录");
                }
                break;
            //返回
            case R.id.iv_fanhui:
                finishActivity();
                break;
            // Opens practice only when the video has exercises (exam 1) and the question bank is
            // bought (buyproblems 1). The bean's type picks the screen: 1 goes to subject
            // selection; 2 goes to LianXiActivitys with sss zhang when training is 0 and to
            // SelectKeMuThreeActivity otherwise; any other value goes to LianXiActivitys with sss
            // kemu.
            case R.id.tv_enter_lianxi:
                //练习
                if (videoDegitalBean.exam == 1) {
                    //进行判断是否购买练习的状态
                    if (videoDegitalBean.buyproblems == 1) {
                        //进入到练习页面
                        if (videoDegitalBean.type == 1) {
                            //科目
                            startActivity(new Intent(getContext(), SelectKeMuTwoActivity.class).putExtra("title", videoDegitalBean.className).putExtra("classId", videoDegitalBean.classId + "").putExtra("type", 1));
                        } else if (videoDegitalBean.type == 2) {
                            //章节
                            if (videoDegitalBean.training == 0) {
                                startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", videoDegitalBean.className).putExtra("zhang", videoDegitalBean.className).putExtra("kemu", videoDegitalBean.className).putExtra("classId", videoDegitalBean.classId + "").putExtra("type", 0).putExtra("sss", "zhang"));
                            } else {
                                // classId goes out as an int here but as a String to the other two
                                // screens, and kemu comes from the Intent's title extra.
                                startActivity(new Intent(getContext(), SelectKeMuThreeActivity.class).putExtra("classId", videoDegitalBean.classId).putExtra("title", videoDegitalBean.className).putExtra("kemu", getIntent().getStringExtra("title")));
                            }
                        } else {
                            startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", videoDegitalBean.className).putExtra("zhang", videoDegitalBean.className).putExtra("kemu", videoDegitalBean.className).putExtra("classId", videoDegitalBean.classId + "").putExtra("type", 0).putExtra("sss", "kemu"));
                        }
                    } else {
                        ToolsUtils.showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买题库", "无法进入做题");
                    }
                } else {
                    ToolsUtils.toast(getContext(), "该视频下暂时没有章节练习");
                }
                break;
            // pdfHave is checked before purchase, so a cached PDF is reported even to a non-buyer.
            case R.id.tv_kaodianhuancun:
                //缓存考点
                if (pdfHave) {
                    ToolsUtils.toast(getContext(), "已经缓存过该考点");
                } else {
                    if (videoDegitalBean.buy == 1) {
                        tv_kaodianhuancun.setVisibility(View.GONE);
                        ll_huancuning.setVisibility(View.VISIBLE);
                        // The download address carries the same encrypted id that model() uses for
                        // the notes page, so the download and the web view read one source.
                        Map map1 = new HashMap();
                        map1.put("id", videoDegitalBean.video.videoId);
                        String values1 = StringUtil.toJson(map1);
                        String encrypted1 = null;
                        try {
                            encrypted1 = (AESCrypt.getInstance().encrypt(values1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String replace1 = StringUtil.replaceBlank(encrypted1);
                        Log.e("TAG", replace1);
                        String path = "http://api.example/EE/api.php/Video/pdf?args=" + replace1;
                        // The video title goes to the task; model() later counts a PDF as cached
                        // only when a file's whole name equals that title.
                        myDownLoadPDFAsyncTask = new MyDownLoadPDFAsyncTask(getContext(), tv_jindu, path, videoDegitalBean.video.title);
                        myDownLoadPDFAsyncTask.execute(500);
                    } else {
                        ToolsUtils.showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买课程", "无法缓存考点");
                    }
                }
                break;
            case R.id.tv_zanting:
                // Restores the button and hides the progress row before removing the PDF task.
                tv_kaodianhuancun.setVisibility(View.VISIBLE);
                ll_huancuning.setVisibility(View.GONE);
                myDownLoadPDFAsyncTask.remove(getContext());
                myDownLoadPDFAsyncTask.remove(getContext());
                break;
        }
    }

    /**
     * Looks the controller and player up by id instead of through bound fields, then sets options,
     * the buffering view, the controller, a filling aspect ratio and looping; onActivityResult
     * calls it again when videoView is null.
     */
    public void  initVideo() {
        mediaController = findViewById(R.id.media_controller);
        videoView = findViewById(R.id.VideoView);
        videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        AVOptions options = Utils.createAVOptions();
        videoView.setAVOptions(options);
        videoView.setBufferingIndicator(loadingView);
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        videoView.setLooping(true);
        videoView.setOnInfoListener(new PLOnInfoListener() {

            @Override
            public void onInfo(int what, int extra) {
                // When the first frame renders, the cover, the play button and the controller are
                // hidden.
                switch (what) {
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                        coverImage.setVisibility(View.GONE);
                        stopPlayImage.setVisibility(View.GONE);
                        mediaController.hide();
                        break;

                    default:
                        break;
                }
            }
        });
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping first then starting reloads the path from scratch; a running preview
                // count carries on.
                stopCurVideoView();
                startCurVideoView();
            }
        });
        //全屏
        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free and bought videos always go full screen; for an unpaid one the preview
                // condition below decides. restartCurVideoView resumes playback before the switch.
                if (type != 1) {
                    if (!(videoDegitalBean.buy == 0)) {
                        restartCurVideoView();
                        // Request code 2020 brings the result back to onActivityResult, which
                        // moves the shared videoView back into fl_video.
                        startActivityForResult(FullVideoActivity.class, 2020);
                    } else {
                        if (videoDegitalBean.video.timed != 0 || count < videoDegitalBean.video.timed) {
                            restartCurVideoView();
                            startActivityForResult(FullVideoActivity.class, 2020);
                        }
                    }
                } else {
                    restartCurVideoView();
                    startActivityForResult(FullVideoActivity.class, 2020);
                }
            }
        });
    }


    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.e("123", "onVideoSizeChanged: width = " + width + ", height = " + height);
            // Every branch picks ASPECT_RATIO_FIT_PARENT, replacing the PAVED_PARENT set in
            // initVideo once the size is known; 1920 by 1080 takes the landscape branch, and 720
            // by 1600 the tall portrait one since 1440 is below 1600.
            if (width > height) {
                // 横屏视频
                videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            } else {
                if (2 * width < height) {
                    // 竖屏视频， 且高宽比大于2
                    videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
                } else if (2 * width >= height) {
                    // 竖屏视频
                    videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the current path without reloading it.
        restartCurVideoView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A playing video is paused so onResume can carry on; anything else is stopped and the
        // cover shown again. Neither branch touches the preview timer.
        if (isCurVideoPlaying()) {
            pauseCurVideoView();
        } else {
            stopCurVideoView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 is the result code for choosing another video from the course list. The chosen id
        // becomes the screen's video, which comments, collects and share use. data is assumed
        // non-null here.
        if (resultCode == 250) {
            videoId = data.getIntExtra("videoId", 0);
            videoItemAdapter.notifyDataSetChanged();
            isPinglun = false;
            showDialog();
            presenter.detail_video(rootView, videoId, teamId, classId, zhangjie, 1, 200, leixing);
        } else if (requestCode == 2020) {
            if (videoView != null) {
                ((ViewGroup) videoView.getParent()).removeAllViews();
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                fl_video.addView(videoView, layoutParams);
                fl_video.setVisibility(View.VISIBLE);
                // Aspect ratio, controller and speed are set again so the returned view matches
                // this screen's settings.
                videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
                mediaController.show();
                videoView.setMediaController(mediaController);

                beisu.setText(speed + "x");
                videoView.setPlaySpeed(speed);

                mediaController.setOnShownListener(new MediaController.OnShownListener() {
                    @Override
                    public void onShown() {
                        if (mediaController.getVisibility() == View.VISIBLE) {
                            stopPlayImage.setVisibility(View.GONE);
                        } else {
                            stopPlayImage.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                initVideo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer also ends its thread, so no new tick is posted to mHandler after
        // this screen is gone.
        super.onDestroy();
        stopCurVideoView();
        stopTimer();
    }

    @Override
    public void model(VideoDegitalBean videoDegitalBean) {

        // Each detail reply lands here: the first load, a course item tap, a list selection or a
        // sent comment.
        dismissDialog();
        this.videoDegitalBean = videoDegitalBean;
        if (videoDegitalBean.video != null) {
            this.videoDegitalBean.video.videopath = ToolsUtils.getUrls(videoDegitalBean.video.videopath);
            videoDegitalBean.video.videopath = ToolsUtils.getUrls(videoDegitalBean.video.videopath);

            // A one-item list holding the video itself, so the non-empty check below passes
            // whenever video is non-null.
            videoDegitalBean.video.videoBeanArrayList = new ArrayList<>();
            videoDegitalBean.video.videoBeanArrayList.add(videoDegitalBean.video);


            TextUtil.setText(tv_title, videoDegitalBean.video.title);
        }
        //判断考点整理是否为空
        if (videoDegitalBean.notes != null) {
            // The notes row shows only when notes exist and their content is non-empty; the web
            // view then loads the notes endpoint for this video's encrypted id, not the content
            // itself.
            ll_kaodian.setVisibility(View.VISIBLE);
            fileUrl = videoDegitalBean.notes.content;
            if (!StringUtil.isEmpty(fileUrl)) {
                Map map = new HashMap();
                map.put("id", videoDegitalBean.video.videoId);
                String values2 = StringUtil.toJson(map);
                String encrypted = null;
                try {
                    encrypted = (AESCrypt.getInstance().encrypt(values2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String replace2 = StringUtil.replaceBlank(encrypted);
                Log.e("TAG", replace2);
                String pdfUrl = "http://api.example/EE/api.php/Video/pdf?args=" + replace2;
                // onPageFinished in MyWebViewClient ends the loading dialog once this page is
                // done.
                wv_recharge.loadUrl(pdfUrl);
                ll_kaodian.setVisibility(View.VISIBLE);
            } else {
                ll_kaodian.setVisibility(View.GONE);
            }
        } else {
            ll_kaodian.setVisibility(View.GONE);
        }

        //收藏
        if (videoDegitalBean.collect == 0) {
            // Only collect 0 shows the empty heart and the plain colour; any other value shows the
            // filled heart and the theme colour.
            isCollect = false;
            iv_collectss.setImageResource(R.mipmap.one_xin);
            tv_number.setTextColor(getResources().getColor(R.color.theme_font));
            TextUtil.setText(tv_number, videoDegitalBean.collectnum + "");
        } else {
           isCollect = true;
            iv_collectss.setImageResource(R.mipmap.one_xin2);
            tv_number.setTextColor(getResources().getColor(R.color.theme_color));
            TextUtil.setText(tv_number, videoDegitalBean.collectnum + "");
        }

        //获取视频地址并播放
        if (videoDegitalBean.video != null) {
            // After a sent comment the reload leaves the running video alone.
            if (!isPinglun) {
                // Only free videos with timed == 0 are reported as watched.
                if (videoDegitalBean.video.timed == 0) {
                    if (type == 1) {//添加观看
                        add_see(rootView, videoId, classId, teamId);
                    }
                }

                if (videoDegitalBean.video.videoBeanArrayList != null && videoDegitalBean.video.videoBeanArrayList.size() > 0) {
                    videoPath = videoDegitalBean.video.videopath;
                    startCurVideoView();
                } else {
                    ToolsUtils.toast(getContext(), "暂无视频");
                }
            }
        }

        if (videoDegitalBean.comment != null) {
            // The comment list is handed to the adapter on every reply, with 1 as the second
            // argument, as for the course list.
            commentAdapter.addDatas(videoDegitalBean.comment.content, 1);
        }

        //遍历判断本地缓存视频是否存在
        List<File> files = saveUtils.getFile(getContext());
        // A cached video counts when a file name without its extension equals the title, so Lesson
        // 1.mp4 matches Lesson 1. A match hides both download controls and shows the cached label.
        if (files != null && videoDegitalBean.video != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getName().substring(0, files.get(i).getName().lastIndexOf(".")).equals(videoDegitalBean.video.title)) {
                    isHave = true;
                    iv_down.setVisibility(View.GONE);
                    fl_download.setVisibility(View.GONE);
                    tv_yihuancun.setVisibility(View.VISIBLE);
                }
            }
        }

        //遍历判断本地缓存考点是否存在
        List<File> filePdf = saveUtils.getFilePdf(getContext());
        // PDFs are compared by whole name, with no extension removed.
        if (filePdf != null && videoDegitalBean.video != null && filePdf.size() > 0) {
            for (int i = 0; i < filePdf.size(); i++) {
                if (filePdf.get(i).getName().equals(videoDegitalBean.video.title)) {
                    pdfHave = true;
                    ll_huancuning.setVisibility(View.GONE);
                    tv_kaodianhuancun.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_kaodianhuancun, "已缓存");
                }
            }
        }

        //课程目录
        if (videoDegitalBean.course != null) {
            //定位课程目录
            if (!isOne) {
                // On the first fill the list scrolls to the entry for videoId; if several entries
                // carry it the last one wins, since the loop does not stop.
                if (videoDegitalBean.course.size() != 0) {
                    videoItemAdapter.addDatas(videoDegitalBean.course, 1);
                    //定位该课程目录
                    for (int i = 0; i < videoItemAdapter.mData.size(); i++) {
                        if (videoId == videoItemAdapter.mData.get(i).videoId) {
                            recycle_view_kecheng.scrollToPosition(i);
                        }
                    }
                } else {
                    ll_chakan.setVisibility(View.GONE);
                }
            }
            // The listener is set again on each reply, so it reads this call's videoDegitalBean
            // parameter, the latest reply.
            videoItemAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (videoDegitalBean.buy == 0) {
                        showPopwindowbuy(getContext(), tv_head, "抱歉，您尚未购买课程", "无法切换视频");
                    } else {
                        // With a single item nothing happens. Otherwise the tapped item gets
                        // status 1 and the others 0, isOne keeps the list from being filled again,
                        // and the detail request runs for the tapped videoId.
                        if (videoItemAdapter.mData.size() > 1) {
                            for (int i = 0; i < videoItemAdapter.mData.size(); i++) {
                                if (i == position) {
                                    videoItemAdapter.mData.get(i).status = 1;
                                } else {
                                    videoItemAdapter.mData.get(i).status = 0;
                                }
                            }
                            videoItemAdapter.notifyDataSetChanged();
                            isPinglun = false;
                            isOne = true;
                            showDialog();
                            videoId = videoItemAdapter.mData.get(position).videoId;
                            presenter.detail_video(rootView, videoId, teamId, classId, zhangjie, 1, 200, leixing);
                        }
                    }
                }
            });
        }
    }

    //评论弹窗
    private void showPopwindowPingLun(String userName, int commentId) {
        // Shows a full-screen comment popup anchored at tv_head. userName only changes the hint;
        // commentId is kept for the send button and goes out as fid.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.ui_pop_pinglun, null);
        window = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // ColorDrawable takes ARGB, so this lays black with a low alpha over the screen.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);
        TextView tv_no = popupWindowView.findViewById(R.id.tv_no);
        TextView tv_sure = popupWindowView.findViewById(R.id.tv_sure);
        EditText et_content = popupWindowView.findViewById(R.id.et_content);
        if (StringUtil.isEmpty(userName)) {
            et_content.setHint("我要评论");
        } else {
            et_content.setHint("回复" + userName);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_content.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请输入评论内容");
                } else {
                    // isPinglun is set before the request so the reload after it keeps playback as
                    // it is.
                    isPinglun = true;
                    comment_video(rootView, videoId, content, commentId, teamId);
                }
                // The popup closes after either outcome.
                window.dismiss();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });


        // The popup's outer layout also closes it when tapped.
        LinearLayout ll_setting = popupWindowView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Default handler for bridge messages from the notes page; it parses data into a BridgeBean
     * only when the page passed a callback.
     */
    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                BridgeBean bean = new Gson().fromJson(data, BridgeBean.class);

            }
        }
    }

    /**
     * Extends BridgeWebViewClient and calls super in each override, so the bridge keeps its own
     * handling of page loads.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading dialog and lets the page load network images again.
            dissmissDialogLoading();
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    // 添加评论
    public void comment_video(View rootView, int videoId, String content, final int commentId, int teamId) {
        // Sends memberId, videoId, the text, parent id fid (0 for a new comment) and teamId; on
        // success the detail reload brings the new comment into the list.
        HashMap map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("videoId", videoId);
        map.put("content", content);
        map.put("fid", commentId);
        map.put("teamId", teamId);
        String values = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = (AESCrypt.getInstance().encrypt(values));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace = StringUtil.replaceBlank(encrypted);
        Log.e("TAG", replace);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("args", replace);
        HttpUtils.comment_video(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
                // The dialog opened here is dismissed by model() when the reload arrives.
                showDialog();
                presenter.detail_video(rootView, videoId, teamId, classId, zhangjie, 1, 200, leixing);
            }
        }, objectHashMap);
    }

    //收藏
    public void collectVideo(View rootView, int teamId, int type, final int types, final int videoId) {
        // type is the screen's free flag and types is 1 to collect or 2 to cancel. On success the
        // icon, colour and count change locally: collecting with collectnum 10 shows 11, and
        // cancelling then shows 10 again.
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("teamId", teamId);
        map.put("type", type);
        map.put("types", types);
        map.put("videoId", videoId);
        String values = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = (AESCrypt.getInstance().encrypt(values));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace = StringUtil.replaceBlank(encrypted);
        Log.e("TAG", replace);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("args", replace);
        HttpUtils.collectVideo(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
                if (types == 1) {
                    ToolsUtils.toast(getContext(), "已收藏");
                    iv_collectss.setImageResource(R.mipmap.one_xin2);
                    tv_number.setTextColor(getResources().getColor(R.color.theme_color));
                    videoDegitalBean.collectnum++;
                    TextUtil.setText(tv_number, videoDegitalBean.collectnum + "");
                } else {
                    ToolsUtils.toast(getContext(), "已取消收藏");
                    iv_collectss.setImageResource(R.mipmap.one_xin);
                    tv_number.setTextColor(getResources().getColor(R.color.theme_font));
                    videoDegitalBean.collectnum--;
                    TextUtil.setText(tv_number, videoDegitalBean.collectnum + "");
                }
            }
        }, objectHashMap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key passes all other keys to the default handling as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through finishActivity, the same path as iv_fanhui.
            finishActivity();
        }
        return false;
    }

    //添加观看
    public void add_see(View rootView, int videoId, int classId, int teamId) {
        // Reports that this member watched the video; the reply is not used.
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("videoId", videoId);
        map.put("classId", classId);
        map.put("teamId", teamId);
        String values = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = (AESCrypt.getInstance().encrypt(values));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace = StringUtil.replaceBlank(encrypted);
        Log.e("TAG", replace);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("args", replace);
        HttpUtils.add_see(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<String> strings) {

            }
        }, objectHashMap);
    }

    //开始播放
    public void startCurVideoView() {
        // Loads videoPath from the start and plays. For an unbought video the preview timer
        // starts, carrying on any count already running; a bought one stops it. The loading view
        // is shown straight away.
        videoView.setVideoPath(videoPath);
        videoView.start();
        if (videoDegitalBean.buy == 0) {
            // 未购买，开始计时试看时长
            startTimer();
        } else {
            stopTimer();
        }
        loadingView.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
    }

    //重新开始播放
    public void restartCurVideoView() {
        // Resumes from the current position without setting the path again.
        videoView.start();
        stopPlayImage.setVisibility(View.GONE);
    }

    //判断当前视频是否播放
    public boolean isCurVideoPlaying() {
        return videoView.isPlaying();
    }

    //暂停当前视频
    public void pauseCurVideoView() {
        videoView.pause();
        loadingView.setVisibility(View.GONE);
    }

    private void resetConfig() {
        //重置播放配置
        videoView.setRotation(0);
        // Undoes rotation and mirroring and restores the filling aspect ratio before a stop.
        videoView.setMirror(false);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
    }

    //停止播放视频
    public void stopCurVideoView() {
        // Shows the cover afterwards, so a tap on it goes through stopCurVideoView and
        // startCurVideoView to reload.
        resetConfig();
        videoView.stopPlayback();
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
        if (null != coverImage) {
            coverImage.setVisibility(View.VISIBLE);
        }
        if (null != stopPlayImage) {
            stopPlayImage.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a full-screen buy popup anchored at v. Every way out finishes mActivity: go also opens
     * RechargeActivity, cancel just finishes, and the dismiss listener finishes as well. Taps on
     * the outer layout do nothing.
     */
    public void showPopwindowbuy(final Context context, View v, String text, String text1) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.ui_pop_buy, null);
        final PopupWindow window = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        // Returning true for KEYCODE_BACK consumes the back key inside the popup's content view.
        window.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, v, 0, 0, Gravity.NO_GRAVITY);
        TextView tv_content = popupWindowView.findViewById(R.id.tv_content);
        TextView tv_content1 = popupWindowView.findViewById(R.id.tv_content1);
        TextView tv_cancel = popupWindowView.findViewById(R.id.tv_cancel);
        TextView tv_go = popupWindowView.findViewById(R.id.tv_go);
        TextUtil.setText(tv_content, text);
        TextUtil.setText(tv_content1, text1);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    mActivity.finish();
                }
                // mActivity is finished before RechargeActivity starts from this screen's context.
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                window.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    mActivity.finish();
                }
                window.dismiss();
            }
        });

        LinearLayout ll_setting = popupWindowView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }


    /**
     * Creates the Timer and task only if missing and schedules only a task it has just created,
     * so a running count carries on.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            // Each run posts a tick, sleeps a second and keeps sleeping while isPause is true; the
            // Timer has one thread, so no other tick runs during that wait. The first run at 1 s
            // posts count 0 and leaves count at 1.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // 需要做的事:发送消息
                    sendMessage(PREVIEW_TICK);
                    //等待一秒，暂停时继续等待
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause);
                    count++;
                }
            };
            // schedule times each run from when the previous one actually began.
            mTimer.schedule(mTimerTask, delay, period);
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            // Both are cancelled and cleared so the next startTimer builds fresh ones; a cancelled
            // Timer cannot be scheduled again.
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void sendMessage(int id) {
        if (mHandler != null) {
            // Message.obtain sets mHandler as target and id as what; mHandler was made on the main
            // thread, so the timer thread's message is handled there.
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }
}
