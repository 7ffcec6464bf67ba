/*
 * Copies the view with id recycle_view into a RecycleViewFragment's recyclerView field and clears
 * the field on unbind.
 */
package com.ixvafen.zhishou.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;

/**
 * Binds the list shared by every list fragment; subclass binders call it first.
 */
public class RecycleViewFragment$$ViewBinder<T extends com.ixvafen.zhishou.base.RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no recycle_view, so every list fragment layout
    // must contain one.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Drops the reference to the unbound view.
    target.recyclerView = null;
  }
}
