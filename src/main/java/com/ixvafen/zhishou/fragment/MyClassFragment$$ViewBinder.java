/*
 * Looks up nine views of a MyClassFragment inside its layout source and casts each into the
 * matching fragment field. Four of them (ll_setting, iv_menu, iv_notice and iv_search) are wired
 * to the fragment's message(View), which switches on the clicked view's id. unbind clears the same
 * nine fields so the fragment holds no views after teardown.
 */
package com.ixvafen.zhishou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

public class MyClassFragment$$ViewBinder<T extends MyClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that also needs a click listener, so the listener is set on the same
    // instance that is assigned to the field.
    View view;
    // A required lookup: if the id is absent from source the lookup fails, and the quoted text
    // names the field and method in the error.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'message'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    // Debouncing collapses rapid repeat taps, so message runs once per burst rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression.
    target.iv_daojishi = finder.castView(finder.findRequiredView(source, R.id.iv_daojishi, "field 'iv_daojishi'"), R.id.iv_daojishi, "field 'iv_daojishi'");
    target.ll_times = finder.castView(finder.findRequiredView(source, R.id.ll_times, "field 'll_times'"), R.id.ll_times, "field 'll_times'");
    target.tv_times = finder.castView(finder.findRequiredView(source, R.id.tv_times, "field 'tv_times'"), R.id.tv_times, "field 'tv_times'");
    target.tv_dian = finder.castView(finder.findRequiredView(source, R.id.tv_dian, "field 'tv_dian'"), R.id.tv_dian, "field 'tv_dian'");
    target.ll_menu = finder.castView(finder.findRequiredView(source, R.id.ll_menu, "field 'll_menu'"), R.id.ll_menu, "field 'll_menu'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'message'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'message'");
    target.iv_notice = finder.castView(view, R.id.iv_notice, "field 'iv_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'message'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, one for one, so a field added to bind must also be
    // cleared here.
    target.ll_setting = null;
    target.iv_daojishi = null;
    target.ll_times = null;
    target.tv_times = null;
    target.tv_dian = null;
    target.ll_menu = null;
    target.iv_menu = null;
    target.iv_notice = null;
    target.iv_search = null;
  }
}
