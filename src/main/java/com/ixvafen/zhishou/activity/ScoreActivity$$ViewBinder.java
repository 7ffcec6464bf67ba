/*
 * Wires ScoreActivity to its layout: bind looks up six text views by id and stores them in the
 * activity's fields, then makes taps on the share view call the activity's message method through
 * a debouncing listener. Bind must run before the activity reads those fields, and unbind undoes
 * the field half.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhishou.R;

public class ScoreActivity$$ViewBinder<T extends com.ixvafen.zhishou.activity.ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // converts the found View to the field's TextView type.
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.tv_all_score = finder.castView(finder.findRequiredView(source, R.id.tv_all_score, "field 'tv_all_score'"), R.id.tv_all_score, "field 'tv_all_score'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_gailv = finder.castView(finder.findRequiredView(source, R.id.tv_gailv, "field 'tv_gailv'"), R.id.tv_gailv, "field 'tv_gailv'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_fen = finder.castView(finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");
    View view;
    // The share view is not kept in a field; only its click listener is attached, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are nulled here, so the activity stops holding its views; the click
    // listener set in bind is left on the share view.
    target.tv_score = null;
    target.tv_all_score = null;
    target.tv_num = null;
    target.tv_gailv = null;
    target.tv_time = null;
    target.tv_fen = null;
  }
}
