/*
 * Connects the three view fields of LocationVideo2Activity to views in its layout by id, and sets
 * them back to null on unbind. bind must run before the activity reads videoView, flVideo or
 * recyclerView.
 */
package com.ixvafen.zhishou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ixvafen.zhishou.R;

public class LocationVideo2Activity$$ViewBinder<T extends LocationVideo2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so video_view, fl_video and recyclerView must all exist in the layout.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * unbind only drops the field references; it does not release or stop the player view.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.flVideo = null;
    target.recyclerView = null;
  }
}
