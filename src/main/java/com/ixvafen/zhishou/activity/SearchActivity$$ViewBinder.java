/*
 * Wires SearchActivity to its layout: bind finds eight views by id and stores them in the
 * activity's fields, then attaches debouncing click listeners to three more views, all of which
 * call the same message method. The activity tells the three apart by view id, so each id here
 * must match a case in message. Unbind clears only the eight stored fields.
 */
package com.ixvafen.zhishou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.widget.WordWrapView;

public class SearchActivity$$ViewBinder<T extends com.ixvafen.zhishou.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line fails with its quoted description if the layout has no view with that id, then
    // casts the view to the field's declared type.
    target.ll_kong = finder.castView(finder.findRequiredView(source, R.id.ll_kong, "field 'll_kong'"), R.id.ll_kong, "field 'll_kong'");
    target.ll_searchss = finder.castView(finder.findRequiredView(source, R.id.ll_searchss, "field 'll_searchss'"), R.id.ll_searchss, "field 'll_searchss'");
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.tv_text = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
    target.recycle_view_search = finder.castView(finder.findRequiredView(source, R.id.recycle_view_search, "field 'recycle_view_search'"), R.id.recycle_view_search, "field 'recycle_view_search'");
    target.wordWrapView_hot = finder.castView(finder.findRequiredView(source, R.id.wordWrapView_hot, "field 'wordWrapView_hot'"), R.id.wordWrapView_hot, "field 'wordWrapView_hot'");
    target.recycle_view_jishi = finder.castView(finder.findRequiredView(source, R.id.recycle_view_jishi, "field 'recycle_view_jishi'"), R.id.recycle_view_jishi, "field 'recycle_view_jishi'");
    target.wordWrapView_history = finder.castView(finder.findRequiredView(source, R.id.wordWrapView_history, "field 'wordWrapView_history'"), R.id.wordWrapView_history, "field 'wordWrapView_history'");
    // One local is reused for the three click-only views because none of them is kept after its
    // listener is attached.
    View view;
    // The clear-text button; message empties the search box when it is tapped.
    view = finder.findRequiredView(source, R.id.iv_del, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The cancel button; message finishes the activity when it is tapped.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The clear-history button; message asks the presenter to delete the search history when it is
    // tapped.
    view = finder.findRequiredView(source, R.id.iv_delects, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners attached in bind stay on their views; only the field references are dropped.
    target.ll_kong = null;
    target.ll_searchss = null;
    target.et_search = null;
    target.tv_text = null;
    target.recycle_view_search = null;
    target.wordWrapView_hot = null;
    target.recycle_view_jishi = null;
    target.wordWrapView_history = null;
  }
}
