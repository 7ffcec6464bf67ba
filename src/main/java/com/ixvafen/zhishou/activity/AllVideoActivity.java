/*
 * Reads the launching intent's "type" extra in three places: to pick the adapter's display mode,
 * to set up the presenter, and to route taps. initAllMembersView gives the presenter that type and
 * only then asks it for page 1, so the first request already knows which list to fetch. Taps read
 * the row from adapter.mData.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.ZiXunAdapter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.presenter.AllVideoPresenter;

/**
 * "全部" of a course-tab page: type 3 all the exam news (the headlines page), type 4 all the hot
 * courses, by page; taps open rows as that page does.
 */
public class AllVideoActivity extends RecycleViewActivity<AllVideoPresenter, ZiXunAdapter, VideoBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ZiXunAdapter provideAdapter() {
        // Type 3 gives adapter mode 1; any other value, including 4 or a missing extra (0), gives
        // mode 3.
        return new ZiXunAdapter(getContext(), getIntent().getIntExtra("type", 0) == 3 ? 1 : 3);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // setType has to come before getList, or the first page would be requested without the
        // launching type.
        presenter.setType(getIntent().getIntExtra("type", 0));
        presenter.getList(rootView, 1, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        VideoBean bean = adapter.mData.get(position);
        // A nonzero news flag wins over the type: the row opens as a web page of type 8, with the
        // video id sent as a string path.
        if (bean.news != 0) {
            startActivity(new Intent(getContext(), WebUrlActivity.class).
                    putExtra("title", bean.title).
                    putExtra("path", "" + bean.videoId).
                    putExtra("type", 8));
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                    putExtra("videoId", bean.videoId).
                    putExtra("type", 0).
                    putExtra("leixing", 1));
        } else {
            // Every type other than 3 goes here and also forwards teamId and the caller's
            // "zhangjie" extra, which is 0 when absent.
            startActivity(new Intent(getContext(), VideoDegitals2Activity.class).
                    putExtra("videoId", bean.videoId).
                    putExtra("teamId", bean.teamId).
                    putExtra("zhangjie", getIntent().getIntExtra("zhangjie", 0)).
                    putExtra("type", 2).
                    putExtra("leixing", 3));
        }
    }

    @Override
    protected String provideTitle() {
        // Null when the caller sent no title.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    public AllVideoPresenter createPresenter() {
        return new AllVideoPresenter();
    }
}
