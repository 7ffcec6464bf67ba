/*
 * Adds pull-to-refresh to the list fragment. A pull resets page to 1 and asks the presenter again,
 * and each delivered page stops the refresh spinner before the rows reach the adapter.
 */
package com.ixvafen.zhishou.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvafen.zhishou.R;

import java.util.List;

/**
 * A list fragment inside a swipe_refresh_widget: pulling reloads page 1.
 */
public abstract class SwipeRefreshFragment<P extends BasePresenter, A extends BaseAdapter<B>, B> extends RecycleViewFragment<P, A, B> {
    public SwipeRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The layout must contain swipe_refresh_widget, because model uses this field for every
        // page delivered.
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(rootView, page, count);
            }
        });
    }

    @Override
    public void model(List<B> list) {
        // This also runs for next-page loads from scrolling, where no refresh is showing.
        mSwipeRefreshWidget.setRefreshing(false);
        super.model(list);
    }
}
