/*
 * Binds RechargeActivity's views into its fields by id through ButterKnife's Finder, and routes
 * clicks on tv_dapei, ll_zixun, tv_pay and iv_dels to the activity's message method. unbind clears
 * the same eight fields, so bind must run before the activity touches them.
 */
package com.ixvafen.zhishou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

public class RechargeActivity$$ViewBinder<T extends com.ixvafen.zhishou.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the description string is the
    // text used in that failure.
    view = finder.findRequiredView(source, R.id.tv_dapei, "field 'tv_dapei' and method 'message'");
    target.tv_dapei = finder.castView(view, R.id.tv_dapei, "field 'tv_dapei'");
    // A debouncing listener ignores further clicks that arrive in quick succession after one is
    // delivered, so a double tap reaches message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zixun, "field 'll_zixun' and method 'message'");
    target.ll_zixun = finder.castView(view, R.id.ll_zixun, "field 'll_zixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // ll_pay has no listener because it is not listed in the activity's @OnClick ids; it is only
    // shown or hidden.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view = finder.findRequiredView(source, R.id.ll_yitianjia, "field 'll_yitianjia'");
    target.ll_yitianjia = finder.castView(view, R.id.ll_yitianjia, "field 'll_yitianjia'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'message'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // tv_money and recycle_view are display-only and get no click handler.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.iv_dels, "field 'iv_dels' and method 'message'");
    target.iv_dels = finder.castView(view, R.id.iv_dels, "field 'iv_dels'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field is nulled so the activity keeps no view references after teardown; the click
    // listeners stay on the views themselves.
    target.tv_dapei = null;
    target.ll_zixun = null;
    target.ll_pay = null;
    target.ll_yitianjia = null;
    target.tv_pay = null;
    target.tv_money = null;
    target.recycle_view = null;
    target.iv_dels = null;
  }
}
