/*
 * Shows a pull-to-refresh list of TimeErrorBean entries and reloads it through TimeErrorPresenter
 * on every resume. A tapped entry opens LianXiActivitys in type 5 only when its haved flag is 1.
 * Any other value shows a purchase popup instead.
 */
package com.ixvafen.zhishou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.LianXiActivitys;
import com.ixvafen.zhishou.adapter.TimeErrorAdapter;
import com.ixvafen.zhishou.base.SwipeRefreshFragment;
import com.ixvafen.zhishou.beans.TimeErrorBean;
import com.ixvafen.zhishou.presenter.TimeErrorPresenter;
import com.ixvafen.zhishou.utils.ToolsUtils;

public class TimeErrorFragment extends SwipeRefreshFragment<TimeErrorPresenter, TimeErrorAdapter, TimeErrorBean> {

    @Bind(R.id.iv_kong)
    ImageView iv_kong;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TimeErrorAdapter provideAdapter() {
        // This runs while the base class builds the adapter, so iv_kong must already be bound and
        // the presenter already created. The presenter receives iv_kong, and the adapter receives
        // the presenter and 0.
        presenter.setIv_kong(iv_kong);
        return new TimeErrorAdapter(getContext(),presenter,0);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public TimeErrorPresenter createPresenter() {
        return new TimeErrorPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // page and count are inherited from SwipeRefreshFragment. Loading in onResume refreshes
        // the list whenever the user comes back from practice.
        presenter.getList(rootView,page,count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An entry opens practice only when haved equals exactly 1. Any other value shows the
        // popup, anchored on mSwipeRefreshWidget.
        if(adapter.mData.get(position).haved==1){
            // isover is a static field on LianXiActivitys. It is reset to 0 before every launch
            // made from here.
            LianXiActivitys.isover=0;
            startActivity(new Intent(getContext(),LianXiActivitys.class).
                    putExtra("title", "我的错题").
                    putExtra("topicId",adapter.mData.get(position).topicId).
                    putExtra("type", 5));
        }else{
            ToolsUtils.showPopwindowbuy(getContext(),mSwipeRefreshWidget,"抱歉，您尚未购买题库","无法进入做题");
        }
    }
}
