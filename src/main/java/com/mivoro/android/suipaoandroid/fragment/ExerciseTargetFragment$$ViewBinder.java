/*
 * Attaches ExerciseTargetFragment's fields to its layout through ButterKnife. Four required views
 * are looked up by id and cast into fields, and two views, the progress ring and the adjust-target
 * label, both send clicks to onViewClicked. unbind nulls the four fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseTargetFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.ExerciseTargetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_exercise_target_list, "field 'rvExerciseTargetList'");
    target.rvExerciseTargetList = finder.castView(view, R.id.rv_exercise_target_list, "field 'rvExerciseTargetList'");
    // The progress ring is both stored in a field and made clickable, so this one lookup serves
    // both uses and its description names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.cdv_week_data, "field 'cdvWeekData' and method 'onViewClicked'");
    target.cdvWeekData = finder.castView(view, R.id.cdv_week_data, "field 'cdvWeekData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yet_minute, "field 'tvYetMinute'");
    target.tvYetMinute = finder.castView(view, R.id.tv_yet_minute, "field 'tvYetMinute'");
    view = finder.findRequiredView(source, R.id.tv_week_target, "field 'tvWeekTarget'");
    target.tvWeekTarget = finder.castView(view, R.id.tv_week_target, "field 'tvWeekTarget'");
    // The adjust-target label is bound only for clicks, so it has no field and unbind skips it.
    view = finder.findRequiredView(source, R.id.tv_adjust_target, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvExerciseTargetList = null;
    target.cdvWeekData = null;
    target.tvYetMinute = null;
    target.tvWeekTarget = null;
  }
}
