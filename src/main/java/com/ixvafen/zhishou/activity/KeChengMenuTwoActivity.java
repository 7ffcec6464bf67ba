package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.VideoItemAdapter;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.VideoBean;

/**
 * The course list the open video screen holds (VideoDegitalsActivity.mActivity), the one playing
 * marked; a tap returns result 250 with the video's "videoId".
 */
public class KeChengMenuTwoActivity extends RecycleViewActivity<BasePresenter, VideoItemAdapter, VideoBean> {
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        model(((VideoDegitalsActivity) VideoDegitalsActivity.mActivity).videoItemAdapter.mData);
    }

    @Override
    public void onItemClick(View view, int position) {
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
        return "课程目录";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
