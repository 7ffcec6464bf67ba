/*
 * Shows a vertical list of TypeaBean entries loaded through SelectCenterPresenter, and opens
 * SelectCenterActivity for a tapped entry with that entry's name and assortId as extras.
 */
package com.ixvafen.zhishou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.SelectCenterActivity;
import com.ixvafen.zhishou.adapter.SelectAdapter;
import com.ixvafen.zhishou.base.RecycleViewFragment;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.presenter.SelectCenterPresenter;

public class SelectCenterFragment extends RecycleViewFragment<SelectCenterPresenter, SelectAdapter, TypeaBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelectAdapter provideAdapter() {
        return new SelectAdapter(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This runs after super so that the inherited presenter and rootView already exist. It
        // then requests the first load with arguments 1 and 20.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData, the list the adapter holds. The item's name becomes the
        // title extra and its assortId is passed on unchanged.
        startActivity(new Intent(getContext(), SelectCenterActivity.class).
                putExtra("title",adapter.mData.get(position).name).
                putExtra("assortId",adapter.mData.get(position).assortId));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recyclelist;
    }

    @Override
    protected String provideTitle() {
        // A null title means this fragment supplies no toolbar title of its own.
        return null;
    }

    @Override
    public SelectCenterPresenter createPresenter() {
        return new SelectCenterPresenter();
    }
}
