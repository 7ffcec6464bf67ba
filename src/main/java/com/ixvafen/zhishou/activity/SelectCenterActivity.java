/*
 * Lists select-center entries in a vertical RecyclerView supplied by RecycleViewActivity. It
 * passes the "assortId" extra to SelectCentersPresenter and asks for the first page of 20 items. A
 * tapped row opens BuyActivity with that row's product and shop details. The screen title is taken
 * from the caller's "title" extra.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.SelectCenterAdapter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.SelectCenterBean;
import com.ixvafen.zhishou.presenter.SelectCentersPresenter;

public class SelectCenterActivity extends RecycleViewActivity<SelectCentersPresenter, SelectCenterAdapter, SelectCenterBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SelectCenterAdapter provideAdapter() {
        return new SelectCenterAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // Returns null if the caller did not supply a "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    public SelectCentersPresenter createPresenter() {
        return new SelectCentersPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String assortId = getIntent().getStringExtra("assortId");
        // The assort id must be set before getList, because the request below depends on it.
        presenter.setAssortId(assortId);
        // Asks for page 1 with 20 items per page.
        presenter.getList(rootView, 1, 20);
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
    public void onItemClick(View view, int position) {
        // Passes the row's name as the title, shoplistId as the path, its buy value, and the
        // nested shop's shopId, with moneys turned into a string as the price.
        startActivity(new Intent(getContext(), BuyActivity.class).putExtra("title", adapter.mData.get(position).name).putExtra("path", adapter.mData.get(position).shoplistId).putExtra("buy",adapter.mData.get(position).buy).putExtra("shopId",adapter.mData.get(position).shop.shopId).putExtra("price",adapter.mData.get(position).shop.moneys+""));
    }
}
