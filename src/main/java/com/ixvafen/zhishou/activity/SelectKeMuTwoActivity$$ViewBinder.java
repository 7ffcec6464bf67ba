/*
 * Binds the activity's recycle_view field to the R.id.recycle_view view found in the given source,
 * failing if it is absent, and sets the field back to null on unbind.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;

public class SelectKeMuTwoActivity$$ViewBinder<T extends SelectKeMuTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override public void unbind(T target) {
    target.recycle_view = null;
  }
}
