/*
 * Binding fills tv_text, tv_next and iv_kong from the source and sends clicks on both tv_next and
 * tv_edit to the activity's message method. tv_edit is looked up only to attach its click listener
 * and is never stored by this class, so unbind clears just the three stored fields.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

public class SelectKeMuNewActivity$$ViewBinder<T extends SelectKeMuNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'message'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // The debouncing listener drops a rapid second tap, so message does not run twice for one
    // quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kong, "field 'iv_kong'");
    target.iv_kong = finder.castView(view, R.id.iv_kong, "field 'iv_kong'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_text = null;
    target.tv_next = null;
    target.iv_kong = null;
  }
}
