/*
 * Stores the layout's wv_recharge view in the activity field of the same name when bind runs,
 * throwing IllegalStateException if the id is missing or not castable to the field's type, and
 * clears it in unbind.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;

public class WebUrlActivity$$ViewBinder<T extends com.ixvafen.zhishou.activity.WebUrlActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
        target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    }

    @Override
    public void unbind(T target) {
        target.wv_recharge = null;
    }
}
