/*
 * Binds the nine view fields of ExerciseDataValueFragment by resource id and connects clicks on
 * tv_to_check to the fragment's onViewClicked. The click view is looked up but not stored in any
 * field. unbind nulls the nine fields, but it leaves the click listener attached to that view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseDataValueFragment$$ViewBinder<T extends ExerciseDataValueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_data_m_value, "field 'tvDataMValue'");
    target.tvDataMValue = finder.castView(view, R.id.tv_data_m_value, "field 'tvDataMValue'");
    view = finder.findRequiredView(source, R.id.tv_mileage_km_value, "field 'tvMileageKmValue'");
    target.tvMileageKmValue = finder.castView(view, R.id.tv_mileage_km_value, "field 'tvMileageKmValue'");
    view = finder.findRequiredView(source, R.id.tv_calorie_kcal_value, "field 'tvCalorieKcalValue'");
    target.tvCalorieKcalValue = finder.castView(view, R.id.tv_calorie_kcal_value, "field 'tvCalorieKcalValue'");
    view = finder.findRequiredView(source, R.id.rv_exercise_step_list, "field 'rvExerciseStepList'");
    target.rvExerciseStepList = finder.castView(view, R.id.rv_exercise_step_list, "field 'rvExerciseStepList'");
    // The field chartsRv is filled from the id svdh_layout, so the field name and the id do not
    // match. A layout change must keep this id on the chart list.
    view = finder.findRequiredView(source, R.id.svdh_layout, "field 'chartsRv'");
    target.chartsRv = finder.castView(view, R.id.svdh_layout, "field 'chartsRv'");
    view = finder.findRequiredView(source, R.id.sv_have_data, "field 'svHaveData'");
    target.svHaveData = finder.castView(view, R.id.sv_have_data, "field 'svHaveData'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    // This lookup only serves the click handler. The description names the method, so a missing id
    // is reported against onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_to_check, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until its pending click has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The tv_to_check listener still references the target until
    // that view is discarded.
    target.tvData = null;
    target.tvDataMValue = null;
    target.tvMileageKmValue = null;
    target.tvCalorieKcalValue = null;
    target.rvExerciseStepList = null;
    target.chartsRv = null;
    target.svHaveData = null;
    target.rlEmpty = null;
    target.llData = null;
  }
}
