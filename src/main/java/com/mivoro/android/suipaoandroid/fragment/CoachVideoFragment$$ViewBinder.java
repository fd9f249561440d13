/*
 * Binds CoachVideoFragment's header image, name and description labels, and video grid to the
 * layout by id, using one findRequiredView and castView pair per field, so a missing id or a view
 * of another type stops binding with an exception. unbind sets all four fields to null; the
 * fragment's network callbacks write into these fields, so they must only run while the fields are
 * bound.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;

public class CoachVideoFragment$$ViewBinder<T extends CoachVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_coach_info, "field 'tvCoachInfo'");
    target.tvCoachInfo = finder.castView(view, R.id.tv_coach_info, "field 'tvCoachInfo'");
    view = finder.findRequiredView(source, R.id.rv_coach_video, "field 'rvCoachVideo'");
    target.rvCoachVideo = finder.castView(view, R.id.rv_coach_video, "field 'rvCoachVideo'");
  }

  @Override
  public void unbind(T target) {
    target.civUserHeader = null;
    target.tvCoachName = null;
    target.tvCoachInfo = null;
    target.rvCoachVideo = null;
  }
}
