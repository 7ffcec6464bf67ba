/*
 * Looks up each view the PlaceholderFragment layout must contain by its resource id, casts it to
 * the type of the matching field and stores it on the target. It also wires clicks on the
 * tv_submit view to the target's message method. bind must run after the layout is inflated and
 * before any code reads those fields, and unbind sets each field back to null so the fragment
 * stops holding the views. The description strings name the field or method, so a failed lookup or
 * cast can report which binding broke.
 */
package com.ixvafen.zhishou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

/**
 * T is bounded by PlaceholderFragment, so the binder writes the fragment's package-private fields
 * directly and must stay in the same package as the fragment.
 */
public class PlaceholderFragment$$ViewBinder<T extends PlaceholderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each findRequiredView overwrites it before the
        // following cast reads it, so every pair must keep the lookup-then-assign order.
        View view;
        // findRequiredView throws when the id is absent from source and puts the description text
        // in the message, so a layout missing any of these ids cannot bind at all.
        view = finder.findRequiredView(source, R.id.snack_fragment, "field 'snack_fragment'");
        target.snack_fragment = finder.castView(view, R.id.snack_fragment, "field 'snack_fragment'");
        view = finder.findRequiredView(source, R.id.ll_ti, "field 'll_ti'");
        target.ll_ti = finder.castView(view, R.id.ll_ti, "field 'll_ti'");
        view = finder.findRequiredView(source, R.id.ll_zhang, "field 'll_zhang'");
        target.ll_zhang = finder.castView(view, R.id.ll_zhang, "field 'll_zhang'");
        view = finder.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
        // view_line1 and view_line2 are declared as plain View on the fragment, so the found view
        // is assigned as is, with no cast.
        target.view_line1 = view;
        view = finder.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
        target.view_line2 = view;
        view = finder.findRequiredView(source, R.id.tv_timu, "field 'tv_timu'");
        target.tv_timu = finder.castView(view, R.id.tv_timu, "field 'tv_timu'");
        view = finder.findRequiredView(source, R.id.iv_timu, "field 'iv_timu'");
        target.iv_timu = finder.castView(view, R.id.iv_timu, "field 'iv_timu'");
        view = finder.findRequiredView(source, R.id.iv_answer, "field 'iv_answer'");
        target.iv_answer = finder.castView(view, R.id.iv_answer, "field 'iv_answer'");
        view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
        target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
        view = finder.findRequiredView(source, R.id.tv_true, "field 'tv_true'");
        target.tv_true = finder.castView(view, R.id.tv_true, "field 'tv_true'");
        view = finder.findRequiredView(source, R.id.tv_false, "field 'tv_false'");
        target.tv_false = finder.castView(view, R.id.tv_false, "field 'tv_false'");
        view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tv_all_num'");
        target.tv_all_num = finder.castView(view, R.id.tv_all_num, "field 'tv_all_num'");
        view = finder.findRequiredView(source, R.id.tv_all_right, "field 'tv_all_right'");
        target.tv_all_right = finder.castView(view, R.id.tv_all_right, "field 'tv_all_right'");
        view = finder.findRequiredView(source, R.id.tv_all_collect, "field 'tv_all_collect'");
        target.tv_all_collect = finder.castView(view, R.id.tv_all_collect, "field 'tv_all_collect'");
        // The description names both the field and the method 'message' because this one lookup
        // feeds both the tv_submit assignment and the click listener attached below.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // The listener is set on the found view itself; unbind clears only the field reference and
        // does not remove this listener.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        // target is final so the anonymous listener can capture it; the debouncing
                        // base class drops rapid repeat clicks, and each accepted click forwards
                        // the clicked view, whose id message checks against R.id.tv_submit.
                        target.message(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_jiexi, "field 'll_jiexi'");
        target.ll_jiexi = finder.castView(view, R.id.ll_jiexi, "field 'll_jiexi'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
        view = finder.findRequiredView(source, R.id.tv_zqda, "field 'tv_zqda'");
        target.tv_zqda = finder.castView(view, R.id.tv_zqda, "field 'tv_zqda'");
        view = finder.findRequiredView(source, R.id.tv_ndda, "field 'tv_ndda'");
        target.tv_ndda = finder.castView(view, R.id.tv_ndda, "field 'tv_ndda'");
        view = finder.findRequiredView(source, R.id.tv_t_jiexi, "field 'tv_t_jiexi'");
        target.tv_t_jiexi = finder.castView(view, R.id.tv_t_jiexi, "field 'tv_t_jiexi'");
        view = finder.findRequiredView(source, R.id.tv_t_all_num, "field 'tv_t_all_num'");
        target.tv_t_all_num = finder.castView(view, R.id.tv_t_all_num, "field 'tv_t_all_num'");
        view = finder.findRequiredView(source, R.id.tv_t_all_right, "field 'tv_t_all_right'");
        target.tv_t_all_right = finder.castView(view, R.id.tv_t_all_right, "field 'tv_t_all_right'");
        view = finder.findRequiredView(source, R.id.tv_t_all_collect, "field 'tv_t_all_collect'");
        target.tv_t_all_collect = finder.castView(view, R.id.tv_t_all_collect, "field 'tv_t_all_collect'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
        target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
        target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    }

    /**
     * Clears the same fields bind assigns, in the same order, so a field added to bind needs a
     * matching null here or the fragment keeps that view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.snack_fragment = null;
        target.ll_ti = null;
        target.ll_zhang = null;
        target.view_line1 = null;
        target.view_line2 = null;
        target.tv_timu = null;
        target.iv_timu = null;
        target.iv_answer = null;
        target.tv_jiexi = null;
        target.tv_true = null;
        target.tv_false = null;
        target.tv_all_num = null;
        target.tv_all_right = null;
        target.tv_all_collect = null;
        target.tv_submit = null;
        target.ll_jiexi = null;
        target.ll_all = null;
        target.tv_zqda = null;
        target.tv_ndda = null;
        target.tv_t_jiexi = null;
        target.tv_t_all_num = null;
        target.tv_t_all_right = null;
        target.tv_t_all_collect = null;
        target.recycle_view = null;
        target.tv_title = null;
        target.tv_index = null;
        target.tv_all = null;
    }
}
