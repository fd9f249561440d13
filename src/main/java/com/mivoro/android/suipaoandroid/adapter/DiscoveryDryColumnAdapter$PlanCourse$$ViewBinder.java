/*
 * Wires one dry-goods column row: a clickable label header with its text, and two article cards,
 * each with a container, cover image, title, description and play count.
 * DiscoveryDryColumnAdapter.PlanCourse's constructor calls ButterKnife.bind, which runs bind with
 * the row view as source. unbind releases all twelve view references.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryDryColumnAdapter$PlanCourse$$ViewBinder<T extends DiscoveryDryColumnAdapter.PlanCourse> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The label container is the click target that opens the full column, and tvLabel shows the
    // column name.
    target.rlLabel = finder.castView((View) finder.findRequiredView(source, R.id.rl_label, "field 'rlLabel'"), R.id.rl_label, "field 'rlLabel'");
    target.tvLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
    // The two card containers are what bindData hides or shows, depending on how many articles the
    // column has.
    target.rlCourse1 = finder.castView((View) finder.findRequiredView(source, R.id.rl_course_1, "field 'rlCourse1'"), R.id.rl_course_1, "field 'rlCourse1'");
    target.rlCourse2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_course_2, "field 'rlCourse2'"), R.id.rl_course_2, "field 'rlCourse2'");
    // The cover images also carry the article click listeners set in bindFirstArticle and
    // bindSecondArticle.
    target.ivCourse1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_1, "field 'ivCourse1'"), R.id.iv_course_1, "field 'ivCourse1'");
    target.ivCourse2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_2, "field 'ivCourse2'"), R.id.iv_course_2, "field 'ivCourse2'");
    target.tvStepName1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_step_name_1, "field 'tvStepName1'"), R.id.tv_step_name_1, "field 'tvStepName1'");
    target.tvStepName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_step_name_2, "field 'tvStepName2'"), R.id.tv_step_name_2, "field 'tvStepName2'");
    target.tvDurationAction1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_action_1, "field 'tvDurationAction1'"), R.id.tv_duration_action_1, "field 'tvDurationAction1'");
    target.tvDurationAction2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_action_2, "field 'tvDurationAction2'"), R.id.tv_duration_action_2, "field 'tvDurationAction2'");
    // The play-count views are filled on every bind, whether or not other article fields are null.
    target.tvPlaySum1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_play_sum_1, "field 'tvPlaySum1'"), R.id.tv_play_sum_1, "field 'tvPlaySum1'");
    target.tvPlaySum2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_play_sum_2, "field 'tvPlaySum2'"), R.id.tv_play_sum_2, "field 'tvPlaySum2'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the holder keeps no reference to the row's views.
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
