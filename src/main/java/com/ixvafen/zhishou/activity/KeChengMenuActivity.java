/*
 * The presenter is built from three intent extras (type, teamId, classId, each 0 when absent).
 * initAllMembersView asks it for the list once the base views exist. A tap ends the screen with
 * result code 250, so an opener that used startActivityForResult receives the chosen id in
 * onActivityResult.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.VideoItemAdapter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.presenter.KeChengMenuPresenter;

/**
 * A course's videos from the server (extras type, teamId, classId, title); a tap returns result
 * 250 with the video's "videoId".
 */
public class KeChengMenuActivity extends RecycleViewActivity<KeChengMenuPresenter, VideoItemAdapter, VideoBean> {
    @Override
    public KeChengMenuPresenter createPresenter() {
        return new KeChengMenuPresenter(getIntent().getIntExtra("type", 0), getIntent().getIntExtra("teamId", 0), getIntent().getIntExtra("classId", 0));
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // page and count come from the inherited list screen rather than a fixed page number.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the tapped row's videoId is returned, and the screen closes right away.
        setResult(250, new Intent().putExtra("videoId", adapter.mData.get(position).videoId));
        finish();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected VideoItemAdapter provideAdapter() {
        return new VideoItemAdapter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
