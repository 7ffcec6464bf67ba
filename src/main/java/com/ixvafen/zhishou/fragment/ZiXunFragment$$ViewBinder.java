/*
 * Binds ZiXunFragment on top of the list fragment's binder. The parent's views are bound first,
 * then ll_button, iv_kong and the two text views. Clicks on the two text views both reach
 * target.message through debouncing listeners. unbind calls the parent first and then nulls the
 * four fields, leaving the listeners on the views.
 */
package com.ixvafen.zhishou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.RecycleViewFragment$$ViewBinder;

public class ZiXunFragment$$ViewBinder<T extends ZiXunFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_button, "field 'll_button'");
    target.ll_button = finder.castView(view, R.id.ll_button, "field 'll_button'");
    // tv_all and tv_change are fields and click targets at once. message tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'message'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'message'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kong, "field 'iv_kong'");
    target.iv_kong = finder.castView(view, R.id.iv_kong, "field 'iv_kong'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_button = null;
    target.tv_all = null;
    target.tv_change = null;
    target.iv_kong = null;
  }
}
