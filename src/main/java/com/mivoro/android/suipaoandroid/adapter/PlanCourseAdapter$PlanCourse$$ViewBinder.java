/*
 * Connects each view field of a PlanCourse holder to the view with the matching id under a given
 * source, and clears those fields again. bind finds each view by id and casts it to the field's
 * type, and unbind sets all twelve fields back to null. The quoted text passed with each id names
 * the field, so a failed lookup or cast reports which field it was.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PlanCourseAdapter$PlanCourse$$ViewBinder<T extends PlanCourseAdapter.PlanCourse> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id in source and fails if it is
   * missing, then castView converts the view to the field's declared type. The pairs are
   * independent of each other, so adding a field means adding one more pair here and one more null
   * in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_label, "field 'rlLabel'");
    target.rlLabel = finder.castView(view, R.id.rl_label, "field 'rlLabel'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.rl_course_1, "field 'rlCourse1'");
    target.rlCourse1 = finder.castView(view, R.id.rl_course_1, "field 'rlCourse1'");
    view = finder.findRequiredView(source, R.id.rl_course_2, "field 'rlCourse2'");
    target.rlCourse2 = finder.castView(view, R.id.rl_course_2, "field 'rlCourse2'");
    view = finder.findRequiredView(source, R.id.iv_course_1, "field 'ivCourse1'");
    target.ivCourse1 = finder.castView(view, R.id.iv_course_1, "field 'ivCourse1'");
    view = finder.findRequiredView(source, R.id.iv_course_2, "field 'ivCourse2'");
    target.ivCourse2 = finder.castView(view, R.id.iv_course_2, "field 'ivCourse2'");
    view = finder.findRequiredView(source, R.id.tv_step_name_1, "field 'tvStepName1'");
    target.tvStepName1 = finder.castView(view, R.id.tv_step_name_1, "field 'tvStepName1'");
    view = finder.findRequiredView(source, R.id.tv_step_name_2, "field 'tvStepName2'");
    target.tvStepName2 = finder.castView(view, R.id.tv_step_name_2, "field 'tvStepName2'");
    view = finder.findRequiredView(source, R.id.tv_duration_action_1, "field 'tvDurationAction1'");
    target.tvDurationAction1 = finder.castView(view, R.id.tv_duration_action_1, "field 'tvDurationAction1'");
    view = finder.findRequiredView(source, R.id.tv_duration_action_2, "field 'tvDurationAction2'");
    target.tvDurationAction2 = finder.castView(view, R.id.tv_duration_action_2, "field 'tvDurationAction2'");
    view = finder.findRequiredView(source, R.id.tv_play_sum_1, "field 'tvPlaySum1'");
    target.tvPlaySum1 = finder.castView(view, R.id.tv_play_sum_1, "field 'tvPlaySum1'");
    view = finder.findRequiredView(source, R.id.tv_play_sum_2, "field 'tvPlaySum2'");
    target.tvPlaySum2 = finder.castView(view, R.id.tv_play_sum_2, "field 'tvPlaySum2'");
  }

  /**
   * Drops every view reference set by bind, so the holder no longer holds on to the inflated
   * views.
   */
  @Override public void unbind(T target) {
    target.rlLabel = null;
    target.tvLabel = null;
    target.rlCourse1 = null;
    target.rlCourse2 = null;
    target.ivCourse1 = null;
    target.ivCourse2 = null;
    target.tvStepName1 = null;
    target.tvStepName2 = null;
    target.tvDurationAction1 = null;
    target.tvDurationAction2 = null;
    target.tvPlaySum1 = null;
    target.tvPlaySum2 = null;
  }
}
