/*
 * Once the views exist, asks the presenter for page 1 in a single list. A tap reads the row from
 * adapter.mData and opens a WebUrlActivity for it.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.NoticeAdapter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.NoticeBean;
import com.ixvafen.zhishou.presenter.NoticePresenter;

/**
 * The member's notices (the server marks them read as it sends them); a tap opens the notice's
 * page.
 */
public class NoticeActivity extends RecycleViewActivity<NoticePresenter, NoticeAdapter, NoticeBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NoticeAdapter provideAdapter() {
        return new NoticeAdapter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // count comes from the inherited list screen; the first request is always page 1.
        presenter.getList(rootView, 1, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Web page type 7, with the notice's args value sent as the path.
        startActivity(new Intent(getContext(), WebUrlActivity.class).
                putExtra("title", adapter.mData.get(position).title).
                putExtra("path", adapter.mData.get(position).args).
                putExtra("type", 7));
    }

    @Override
    protected String provideTitle() {
        return "消息通知";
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
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }
}
