/*
 * Connects the five views of one playback row to a PlaybackList holder. bind looks up each view by
 * resource id in the given source and casts it into the matching holder field. unbind sets the
 * same five fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PlaybackListAdapter$PlaybackList$$ViewBinder<T extends PlaybackListAdapter.PlaybackList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The quoted field text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'");
    target.ivCourse = finder.castView(view, R.id.iv_course, "field 'ivCourse'");
    view = finder.findRequiredView(source, R.id.tv_step_name, "field 'tvStepName'");
    target.tvStepName = finder.castView(view, R.id.tv_step_name, "field 'tvStepName'");
    view = finder.findRequiredView(source, R.id.tv_duration_action, "field 'tvDurationAction'");
    target.tvDurationAction = finder.castView(view, R.id.tv_duration_action, "field 'tvDurationAction'");
    view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tvPlaySum'");
    target.tvPlaySum = finder.castView(view, R.id.tv_play_sum, "field 'tvPlaySum'");
    view = finder.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip'");
    target.tvIsVip = finder.castView(view, R.id.tv_is_vip, "field 'tvIsVip'");
  }

  /**
   * Clearing the fields leaves the holder without references to views from the inflated row.
   */
  @Override public void unbind(T target) {
    target.ivCourse = null;
    target.tvStepName = null;
    target.tvDurationAction = null;
    target.tvPlaySum = null;
    target.tvIsVip = null;
  }
}
