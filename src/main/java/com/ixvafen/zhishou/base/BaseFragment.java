/*
 * Builds the fragment's view in fixed steps. It inflates the layout from provideContentViewId,
 * binds annotated fields with ButterKnife, creates and attaches the presenter, and then passes the
 * root view to initAllMembersView, where subclasses can use both.
 */
package com.ixvafen.zhishou.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A fragment whose views are bound and whose presenter is created before initAllMembersView runs.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public P presenter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false uses the container only for layout parameters, because the fragment
        // manager attaches the returned view itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        // createPresenter may return null: attachView is then skipped and presenter stays null, so
        // a subclass that calls presenter must supply one.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(rootView);
        return rootView;
    }

    protected void initAllMembersView(View view) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();
}
