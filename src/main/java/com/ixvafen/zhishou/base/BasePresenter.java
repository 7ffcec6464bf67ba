package com.ixvafen.zhishou.base;

import android.view.View;

/**
 * A screen's presenter: attached to its view, to which it hands the server's answers.
 */
public class BasePresenter<V> {
    /**
     * The screen given to attachView; null until the screen's onCreate or onCreateView has called
     * it.
     */
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Loads one page of a list screen; list presenters override it.
     */
    public void getList(View view, int page, int count) {
    }
}
