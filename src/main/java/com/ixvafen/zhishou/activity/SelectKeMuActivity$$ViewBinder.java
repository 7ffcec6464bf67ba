/*
 * Binding looks up the required recycle_view in the source and casts it onto the activity's field,
 * and unbind clears that field so the activity stops holding the view.
 */
package com.ixvafen.zhishou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;

public class SelectKeMuActivity$$ViewBinder<T extends SelectKeMuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override public void unbind(T target) {
    target.recycle_view = null;
  }
}
