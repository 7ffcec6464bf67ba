package com.ixvafen.zhishou.base;

import android.support.v7.widget.RecyclerView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.view.EntityView;

import java.util.List;

/**
 * A toolbar screen around one list (recycle_view): the presenter hands each loaded page to
 * model(), and scrolling to the end asks for the next page while the last one was full.
 */
public abstract class RecycleViewActivity<P extends BasePresenter, A extends BaseAdapter<B>, B> extends ToolBarActivity<P>
        implements EntityView<List<B>>, BaseAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public A adapter;
    public int page = 1;
    public int count = 20;
    /**
     * True only while the last page held count rows or more. It is cleared before each next-page
     * request, so one scroll to the end asks only once.
     */
    private boolean hasMore;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 means only a downward scroll counts; canScrollVertically(1) false means
                // the list's end is shown.
                if (hasMore && dy > 0 && !view.canScrollVertically(1)) {
                    // Cleared before the request, so more scroll events cannot ask again until
                    // model() answers.
                    hasMore = false;
                    presenter.getList(rootView, ++page, count);
                }
            }
        });
    }

    @Override
    public void model(List<B> list) {
        // A short page (e.g. 13 rows when count is 20) or a null list ends paging.
        hasMore = list != null && list.size() >= count;
        adapter.addDatas(list, page);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();
}
