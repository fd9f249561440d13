/*
 * Connects the five view fields of a PlanDetail holder to the views with matching ids under a
 * given source, and nulls them in unbind. The view with id tv_play_sum goes into the field named
 * tvPlanSum.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PlanDetailAdapter$PlanDetail$$ViewBinder<T extends PlanDetailAdapter.PlanDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails when the id is missing, and then cast
   * to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_step_cover, "field 'ivStepCover'");
    target.ivStepCover = finder.castView(view, R.id.iv_step_cover, "field 'ivStepCover'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_step_name, "field 'tvStepName'");
    target.tvStepName = finder.castView(view, R.id.tv_step_name, "field 'tvStepName'");
    view = finder.findRequiredView(source, R.id.tv_duration_action, "field 'tvDurationAction'");
    target.tvDurationAction = finder.castView(view, R.id.tv_duration_action, "field 'tvDurationAction'");
    view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tvPlanSum'");
    target.tvPlanSum = finder.castView(view, R.id.tv_play_sum, "field 'tvPlanSum'");
  }

  /**
   * Clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.ivStepCover = null;
    target.tvDay = null;
    target.tvStepName = null;
    target.tvDurationAction = null;
    target.tvPlanSum = null;
  }
}
