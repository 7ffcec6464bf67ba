package com.ixvafen.zhishou.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.MyViewPagerAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.EveryBean;
import com.ixvafen.zhishou.beans.JiXuBean;
import com.ixvafen.zhishou.fragment.PlaceholderFragment;
import com.ixvafen.zhishou.presenter.LianXiPresenter;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Practice, one PlaceholderFragment page per question: type 0 a chapter or section ("classId"),
 * 5 one wrong question ("topicId"), 8 a typed set ("classId", "typeId"). It records the answers
 * the pages broadcast (DATIKA), hands in from the last page (ZHJIAOJUAN) and switches day/night.
 */
public class LianXiActivitys extends ToolBarActivity<LianXiPresenter> implements EntityView<ArrayList<EveryBean>> {
    /**
     * Nonzero once the practice is handed in: the pages then show their analysis. Callers reset it.
     */
    public static int isover;
    public ViewPager vp_lianxi;
    public ArrayList<PlaceholderFragment> fragments = new ArrayList<>();
    /** The latest status (1 right, 0 wrong) of each answered question, by topicId. */
    private HashMap<String, Integer> statuses = new HashMap<>();
    /**
     * Time runs from when the screen object is created, not from when the questions arrive.
     */
    private long start = System.currentTimeMillis();
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lianxi;
    }

    /**
     * The practice's name; a chapter reopened from its resume point comes without one.
     */
    @Override
    protected String provideTitle() {
        String title = getIntent().getStringExtra("title");
        // An empty title falls back to the chapter name "zhang".
        return StringUtil.isEmpty(title) ? getIntent().getStringExtra("zhang") : title;
    }

    @Override
    protected String provideButton() {
        // The button names the mode a tap switches to, so day mode shows "夜间".
        return "day".equals(BaseApp.getModel().getMoshi()) ? "夜间" : "日间";
    }

    @Override
    public LianXiPresenter createPresenter() {
        return new LianXiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        vp_lianxi = findViewById(R.id.vp_lianxi);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than "day" switches to "day".
                BaseApp.getModel().setMoshi("day".equals(BaseApp.getModel().getMoshi()) ? "night" : "day");
                tv_edit.setText(provideButton());
                // The pages restyle themselves on CHANGESTYLE.
                broadcastManager.sendBroadcast(new Intent("android.intent.action.CHANGESTYLE"));
            }
        });
        // The receiver is registered before the request, so broadcasts from the pages built by its
        // reply are heard.
        createLocalBroadcastManager();
        showDialogLoading();
        // Extras that are missing go out as null or 0; the practice type decides which ones
        // matter.
        presenter.topics(rootView, getIntent().getStringExtra("classId"), getIntent().getStringExtra("topicId"),
                getIntent().getIntExtra("typeId", 0));
    }

    @Override
    public void model(ArrayList<EveryBean> list) {
        MyViewPagerAdapter pages = new MyViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < list.size(); i++) {
            // Pages are numbered from 1 and also get their 0-based index and the total. The order
            // of fragments matches the pager positions.
            fragments.add(PlaceholderFragment.newInstance(provideTitle(), i + 1, list.size(), list.get(i), i));
            pages.addFragment(fragments.get(i), String.valueOf(i + 1));
        }
        vp_lianxi.setAdapter(pages);
        // Without a page nothing sends DISMISSTYDIALOG.
        if (list.isEmpty()) {
            dissmissDialogLoading();
        }
    }

    /**
     * The practice is handed in as the report markId: the pages turn to their analysis and show
     * the answers given; pages not built yet read isOver when they are.
     */
    public void jiaojuan(String markId) {
        // This is static, so it stays 1 after the screen closes until a caller resets it.
        isover = 1;
        for (PlaceholderFragment fragment : fragments) {
            fragment.isOver = true;
            // A page with no view yet has not been built; it reads isOver when it is.
            if (fragment.getView() != null) {
                fragment.setTextStyle();
            }
        }
        startActivity(new Intent(getContext(), ScoreActivity.class).putExtra("marks", markId));
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DATIKA");
        filter.addAction("android.intent.action.ZHJIAOJUAN");
        filter.addAction("android.intent.action.DISMISSTYDIALOG");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "android.intent.action.DATIKA":
                        String topicId = intent.getStringExtra("topicId");
                        int status = intent.getIntExtra("status", 0);
                        // An answer given again replaces the earlier status, so each question
                        // counts once.
                        statuses.put(topicId, status);
                        presenter.dati(rootView, topicId, intent.getStringExtra("myanswer"), status);
                        break;
                    case "android.intent.action.ZHJIAOJUAN":
                        int rights = 0;
                        // Statuses are 1 or 0, so their sum is the number right. Answers 1, 0, 1
                        // give 2. Questions never answered add nothing, and the total is still the
                        // page count.
                        for (int s : statuses.values()) {
                            rights += s;
                        }
                        presenter.jiaojuan(rootView, provideTitle(), fragments.size(), rights,
                                (System.currentTimeMillis() - start) / 1000);
                        break;
                    case "android.intent.action.DISMISSTYDIALOG":
                        dissmissDialogLoading();
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Leaving a chapter practice keeps its resume point for SelectKeMuActivity; the title is kept
     * only for a section ("jie"), an empty one names the whole chapter.
     */
    @Override
    protected void onDestroy() {
        // Unregistered first, so no broadcast reaches a closing screen.
        broadcastManager.unregisterReceiver(receiver);
        if (getIntent().getIntExtra("type", 0) == 0) {
            JiXuBean jiXuBean = new JiXuBean();
            // Only a section ("jie") keeps its title. Any other case stores an empty title, which
            // means the whole chapter.
            jiXuBean.title = "jie".equals(getIntent().getStringExtra("sss")) ? getIntent().getStringExtra("title") : "";
            jiXuBean.zhang = getIntent().getStringExtra("zhang");
            jiXuBean.kemu = getIntent().getStringExtra("kemu");
            // The chapter or section classId is stored as topicId.
            jiXuBean.topicId = getIntent().getStringExtra("classId");
            // The resume index is 1-based: page position 4 is stored as "5".
            jiXuBean.index = (vp_lianxi.getCurrentItem() + 1) + "";
            BaseApp.getModel().setJixu(StringUtil.toJson(jiXuBean));
        }
        super.onDestroy();
    }
}
