/*
 * Connects the activity's layout to its fields and its click handling. bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on target. For thirteen of the
 * views it also attaches a listener that forwards the click to target.message. unbind clears the
 * thirty-three stored fields so the target stops holding the views. bind has to run once the
 * layout exists and before the activity reads any of these fields; unbind only nulls fields and
 * leaves the listeners on the views.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

/**
 * T is bounded by the activity type, so each assignment in bind and unbind can reach the
 * activity's package-visible fields directly; the binder keeps no state of its own.
 */
public class VideoDegitalsActivity$$ViewBinder<T extends com.ixvafen.zhishou.activity.VideoDegitalsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the given id, naming the field or method
   * from the quoted text, so a layout that drops any of these ids fails here during bind rather
   * than later in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each listener captures target, not view, so reassigning
    // view never changes which handler a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    // castView casts to the field's declared type; a view of another class under this id fails
    // here with an exception naming the field.
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.iv_collectss, "field 'iv_collectss'");
    target.iv_collectss = finder.castView(view, R.id.iv_collectss, "field 'iv_collectss'");
    // The description names both the field and the method, so a missing id is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'message'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    // DebouncingOnClickListener drops a click that arrives before the previous one, on any view
    // bound this way, has been reset on the main thread, so two quick taps reach message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method; message tells the source apart by p0.getId().
        target.message(p0);
      }
    });
    // fl_download shares the one handler with iv_down; message treats a tap here as cancelling the
    // download that iv_down starts.
    view = finder.findRequiredView(source, R.id.fl_download, "field 'fl_download' and method 'message'");
    target.fl_download = finder.castView(view, R.id.fl_download, "field 'fl_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_downing, "field 'iv_downing'");
    target.iv_downing = finder.castView(view, R.id.iv_downing, "field 'iv_downing'");
    view = finder.findRequiredView(source, R.id.iv_shares, "field 'iv_shares' and method 'message'");
    target.iv_shares = finder.castView(view, R.id.iv_shares, "field 'iv_shares'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.recycle_view_kecheng, "field 'recycle_view_kecheng'");
    target.recycle_view_kecheng = finder.castView(view, R.id.recycle_view_kecheng, "field 'recycle_view_kecheng'");
    view = finder.findRequiredView(source, R.id.ll_chakan, "field 'll_chakan' and method 'message'");
    target.ll_chakan = finder.castView(view, R.id.ll_chakan, "field 'll_chakan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kaodian, "field 'll_kaodian'");
    target.ll_kaodian = finder.castView(view, R.id.ll_kaodian, "field 'll_kaodian'");
    view = finder.findRequiredView(source, R.id.tv_kaodianhuancun, "field 'tv_kaodianhuancun' and method 'message'");
    target.tv_kaodianhuancun = finder.castView(view, R.id.tv_kaodianhuancun, "field 'tv_kaodianhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huancuning, "field 'll_huancuning'");
    target.ll_huancuning = finder.castView(view, R.id.ll_huancuning, "field 'll_huancuning'");
    view = finder.findRequiredView(source, R.id.tv_jindu, "field 'tv_jindu'");
    target.tv_jindu = finder.castView(view, R.id.tv_jindu, "field 'tv_jindu'");
    view = finder.findRequiredView(source, R.id.tv_zanting, "field 'tv_zanting' and method 'message'");
    target.tv_zanting = finder.castView(view, R.id.tv_zanting, "field 'tv_zanting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhankai, "field 'll_zhankai' and method 'message'");
    target.ll_zhankai = finder.castView(view, R.id.ll_zhankai, "field 'll_zhankai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhankai, "field 'tv_zhankai'");
    target.tv_zhankai = finder.castView(view, R.id.tv_zhankai, "field 'tv_zhankai'");
    view = finder.findRequiredView(source, R.id.iv_zhankai, "field 'iv_zhankai'");
    target.iv_zhankai = finder.castView(view, R.id.iv_zhankai, "field 'iv_zhankai'");
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui' and method 'message'");
    target.iv_fanhui = finder.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhangjie, "field 'll_zhangjie'");
    target.ll_zhangjie = finder.castView(view, R.id.ll_zhangjie, "field 'll_zhangjie'");
    view = finder.findRequiredView(source, R.id.tv_enter_lianxi, "field 'tv_enter_lianxi' and method 'message'");
    target.tv_enter_lianxi = finder.castView(view, R.id.tv_enter_lianxi, "field 'tv_enter_lianxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun'");
    target.ll_pinglun = finder.castView(view, R.id.ll_pinglun, "field 'll_pinglun'");
    view = finder.findRequiredView(source, R.id.ll_download, "field 'll_download'");
    target.ll_download = finder.castView(view, R.id.ll_download, "field 'll_download'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'message'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yihuancun, "field 'tv_yihuancun'");
    target.tv_yihuancun = finder.castView(view, R.id.tv_yihuancun, "field 'tv_yihuancun'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    // The field name differs from the id here, so the description quotes the field name
    // loadingView.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.cover_image, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.cover_stop_play, "field 'stopPlayImage'");
    target.stopPlayImage = finder.castView(view, R.id.cover_stop_play, "field 'stopPlayImage'");
    view = finder.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImage'");
    target.fullScreenImage = finder.castView(view, R.id.full_screen_image, "field 'fullScreenImage'");
    // beisu is both stored and clickable; message cycles the playback speed when it is tapped.
    view = finder.findRequiredView(source, R.id.beisu, "field 'beisu' and method 'message'");
    target.beisu = finder.castView(view, R.id.beisu, "field 'beisu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "field 'fl_video'");
    target.fl_video = finder.castView(view, R.id.fl_video, "field 'fl_video'");
    // iv_toupings and fl_collect below are looked up only to attach listeners, so no field is set
    // for them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_toupings, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_collect, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, in the same order; the click listeners stay on the views and
   * still point at target.
   */
  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
    target.tv_number = null;
    target.iv_collectss = null;
    target.iv_down = null;
    target.fl_download = null;
    target.iv_downing = null;
    target.iv_shares = null;
    target.tv_progress = null;
    target.tv_title = null;
    target.recycle_view_kecheng = null;
    target.ll_chakan = null;
    target.ll_kaodian = null;
    target.tv_kaodianhuancun = null;
    target.ll_huancuning = null;
    target.tv_jindu = null;
    target.tv_zanting = null;
    target.ll_zhankai = null;
    target.tv_zhankai = null;
    target.iv_zhankai = null;
    target.iv_fanhui = null;
    target.ll_zhangjie = null;
    target.tv_enter_lianxi = null;
    target.ll_pinglun = null;
    target.ll_download = null;
    target.tv_pinglun = null;
    target.tv_yihuancun = null;
    target.recycle_view = null;
    target.loadingView = null;
    target.coverImage = null;
    target.stopPlayImage = null;
    target.fullScreenImage = null;
    target.beisu = null;
    target.fl_video = null;
  }
}
