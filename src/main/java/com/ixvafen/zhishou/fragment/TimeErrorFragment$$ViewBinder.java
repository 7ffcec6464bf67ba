/*
 * Extends the list fragment's binder. bind first lets the parent bind its own views and then adds
 * the required iv_kong image view. unbind clears the parent's fields first and then iv_kong.
 */
package com.ixvafen.zhishou.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.RecycleViewFragment$$ViewBinder;

public class TimeErrorFragment$$ViewBinder<T extends TimeErrorFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_kong, "field 'iv_kong'");
    target.iv_kong = finder.castView(view, R.id.iv_kong, "field 'iv_kong'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_kong = null;
  }
}
