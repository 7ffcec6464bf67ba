/*
 * Lists videos from ZiXunPresenter in a vertical list and opens VideoDegitalsActivity for a tapped
 * row. The int "type" argument set by newInstance is read in three places: by the adapter, by
 * presenter.setType and as the zhangjie extra. initAllMembersView requests page 1 itself once the
 * list is wired, and RecycleViewFragment's scroll listener asks for later pages.
 */
package com.ixvafen.zhishou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.VideoDegitalsActivity;
import com.ixvafen.zhishou.adapter.ZiXunAdapter;
import com.ixvafen.zhishou.base.RecycleViewFragment;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.presenter.ZiXunPresenter;

/**
 * "我的课程": the member's bought courses, a row each (the course's first video); the "type"
 * argument is the list's kind on the server and the course menu's kind (zhangjie) on the video
 * screen.
 */
public class MyKeChengFragment extends RecycleViewFragment<ZiXunPresenter, ZiXunAdapter, VideoBean> {

    /**
     * The type goes in the arguments Bundle because arguments survive the fragment being
     * recreated, while plain fields do not.
     */
    public static MyKeChengFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyKeChengFragment fragment = new MyKeChengFragment();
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
        // This must follow super, which creates the adapter and the scroll listener; setType and
        // setIv_kong are called before the first getList.
        presenter.setType(getArguments().getInt("type"));
        presenter.setIv_kong(view.findViewById(R.id.iv_kong));
        // 1 and 20 match the default values of the page and count fields, so model's full-page
        // check and the listener's ++page carry on from this first load.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData, the rows the adapter currently holds.
        VideoBean bean = adapter.mData.get(position);
        // videoId, teamId, classId and type come from the tapped row, zhangjie carries the
        // fragment's type argument, and leixing is always 2 from this screen.
        startActivity(new Intent(getContext(), VideoDegitalsActivity.class).
                putExtra("videoId", bean.videoId).
                putExtra("teamId", bean.teamId).
                putExtra("classId", bean.classId).
                putExtra("zhangjie", getArguments().getInt("type")).
                putExtra("type", bean.type).
                putExtra("leixing", 2));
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
}
