package com.ixvafen.zhishou.base;

import com.ixvafen.zhishou.R;

/**
 * A screen that shows only the toolbar with its title.
 */
public abstract class PlainActivity extends ToolBarActivity<BasePresenter> {
    @Override
    public BasePresenter createPresenter() {
        // No presenter: ToolBarActivity skips attachView when this is null.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_plain;
    }

    @Override
    protected String provideButton() {
        // Null hides the toolbar's text button tv_edit.
        return null;
    }
}
