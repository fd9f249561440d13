/*
 * Binds a category row's avatar, name, next arrow and nested grid into BasicCoursrViewHolder and
 * releases them. bind throws when an id is missing, naming the quoted field, and unbind nulls all
 * four fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class BasicCourseOutAdapter$BasicCoursrViewHolder$$ViewBinder<T extends BasicCourseOutAdapter.BasicCoursrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    // The field is called rvPlayback while its id is rv_playback_video, and the quoted text uses
    // the field name because that is what the error message reports.
    view = finder.findRequiredView(source, R.id.rv_playback_video, "field 'rvPlayback'");
    target.rvPlayback = finder.castView(view, R.id.rv_playback_video, "field 'rvPlayback'");
  }

  @Override public void unbind(T target) {
    target.civUserHeader = null;
    target.tvCoachName = null;
    target.ivNext = null;
    target.rvPlayback = null;
  }
}
