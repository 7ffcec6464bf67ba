/*
 * Shows a short list of VideoBean items whose behaviour depends on the type argument given to
 * newInstance; type 1 and all other values lead to different screens and extras. Setup passes the
 * type and iv_kong to ZiXunPresenter and loads the first 20 items. A tapped item opens a video
 * detail screen when its news flag is 0, and a web screen otherwise. Two buttons open a full list
 * screen, or send the ids now shown to the presenter and reload.
 */
package com.ixvafen.zhishou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.AllVideoActivity;
import com.ixvafen.zhishou.activity.VideoDegitals2Activity;
import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.adapter.ZiXunAdapter;
import com.ixvafen.zhishou.base.RecycleViewFragment;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.presenter.ZiXunPresenter;

public class ZiXunFragment extends RecycleViewFragment<ZiXunPresenter, ZiXunAdapter, VideoBean> {

    @Bind(R.id.ll_button)
    LinearLayout ll_button;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_change)
    TextView tv_change;
    @Bind(R.id.iv_kong)
    ImageView iv_kong;
    /**
     * zhangjie is public and never assigned in this class, so it holds 0 unless a caller sets it.
     * It is sent to AllVideoActivity for every type other than 1.
     */
    public int zhangjie;

    /**
     * Create the fragment through this factory, not the constructor. provideAdapter,
     * initAllMembersView, onItemClick and message all read the type argument, and getArguments
     * would be null without it.
     */
    public static ZiXunFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ZiXunFragment fragment = new ZiXunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ZiXunAdapter provideAdapter() {
        return new ZiXunAdapter(getContext(), getArguments().getInt("type"));
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        ll_button.setVisibility(View.VISIBLE);
        // The type and iv_kong are set on the presenter before getList is called, so they are in
        // place for that first load of page 1 with 20 items.
        presenter.setType(getArguments().getInt("type"));
        presenter.setIv_kong(iv_kong);
        presenter.getList(rootView, 1, 20);
        recyclerView.canScrollVertically(0);
        // Turning nested scrolling off lets an enclosing scroll container handle the scrolling.
        // The footer is hidden because this class only ever loads page 1.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setShowFooter(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // news equal to 0 opens the video detail screen. Type 1 sends type 0 and leixing 1. Any
        // other type also sends teamId, with type 2 and leixing 3.
        if (adapter.mData.get(position).news == 0) {
            if (getArguments().getInt("type") == 1) {
                startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                        putExtra("videoId", adapter.mData.get(position).videoId).
                        putExtra("type", 0).
                        putExtra("leixing", 1));
            } else {
                startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                        putExtra("videoId", adapter.mData.get(position).videoId).
                        putExtra("teamId", adapter.mData.get(position).teamId).
                        putExtra("type", 2).
                        putExtra("leixing", 3));
            }
        } else {
            // path is the videoId turned into text by the "" prefix. type 8 is passed on as the
            // web screen's type extra.
            startActivity(new Intent(getContext(), WebUrlActivity.class).
                    putExtra("title", adapter.mData.get(position).title).
                    putExtra("path", "" + adapter.mData.get(position).videoId).
                    putExtra("type", 8));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recyclelist;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public ZiXunPresenter createPresenter() {
        return new ZiXunPresenter();
    }

    @OnClick({R.id.tv_all, R.id.tv_change})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // Type 1 opens AllVideoActivity with type 3. Any other type uses type 4 and also
                // sends zhangjie.
                if (getArguments().getInt("type") == 1) {
                    startActivity(new Intent(getContext(), AllVideoActivity.class).
                            putExtra("type", 3).putExtra("title", "考试资讯"));
                } else {
                    startActivity(new Intent(getContext(), AllVideoActivity.class).
                            putExtra("type", 4).
                            putExtra("zhangjie", zhangjie).
                            putExtra("title", "热门课程"));
                }
                break;
            case R.id.tv_change:
                // Builds a comma-separated list of the ids now shown. For example, ids 5, 8 and 13
                // give ",5,8,13", and substring(1) sends "5,8,13". An empty list sends "0". Page 1
                // is then loaded again with this string set on the presenter.
                StringBuilder videoIds = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    videoIds.append("," + adapter.mData.get(i).videoId);
                }
                if (videoIds.length() > 1) {
                    presenter.setStr(videoIds.substring(1));
                } else {
                    presenter.setStr("0");
                }
                presenter.getList(rootView, 1, 20);
                break;
        }
    }
}
