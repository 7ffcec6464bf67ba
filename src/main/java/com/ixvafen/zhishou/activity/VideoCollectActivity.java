/*
 * Lists the member's collected videos in a two-column grid and opens the one tapped.
 * RecycleViewActivity supplies the adapter, layout manager, presenter and the page and count
 * values. The first page is requested once the views exist. A tap turns the chosen VideoBean into
 * the extras VideoDegitals2Activity reads.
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
import com.ixvafen.zhishou.presenter.VideoCollectPresenter;

/**
 * The member's collected videos; a tap opens the video the way the course pages do (a course's
 * video with its teamId, any other as a plain video).
 */
public class VideoCollectActivity extends RecycleViewActivity<VideoCollectPresenter, VideoItemAdapter, VideoBean> {
    @Override
    public VideoCollectPresenter createPresenter() {
        return new VideoCollectPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the base has built its views, so the presenter has rootView to report into;
        // page and count are the base's current paging values.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read from the same mData the grid shows, so the position matches the bean.
        VideoBean bean = adapter.mData.get(position);
        // A teamId of 0 takes the first branch, which puts no teamId extra and uses type 0 with
        // leixing 1.
        if (bean.teamId == 0) {
            startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                    putExtra("videoId", bean.videoId).
                    putExtra("type", 0).
                    putExtra("leixing", 1));
        } else {
            // Any non-zero teamId is forwarded together with type 2 and leixing 3.
            startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                    putExtra("videoId", bean.videoId).
                    putExtra("teamId", bean.teamId).
                    putExtra("type", 2).
                    putExtra("leixing", 3));
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two cards per row, matching VideoItemAdapter's card layout.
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
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
