/*
 * Binds the four SpecialDetail holder fields to the item's views: the cover image, the step name,
 * the duration text and the play count. The play-count field tvPlanSum is looked up under
 * R.id.tv_play_sum. Any missing or mistyped view fails with the quoted field name, and unbind sets
 * all four fields to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SpecialDetailAdapter$SpecialDetail$$ViewBinder<T extends SpecialDetailAdapter.SpecialDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_step_cover, "field 'ivStepCover'");
    target.ivStepCover = finder.castView(view, R.id.iv_step_cover, "field 'ivStepCover'");
    view = finder.findRequiredView(source, R.id.tv_step_name, "field 'tvStepName'");
    target.tvStepName = finder.castView(view, R.id.tv_step_name, "field 'tvStepName'");
    view = finder.findRequiredView(source, R.id.tv_duration_action, "field 'tvDurationAction'");
    target.tvDurationAction = finder.castView(view, R.id.tv_duration_action, "field 'tvDurationAction'");
    view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tvPlanSum'");
    target.tvPlanSum = finder.castView(view, R.id.tv_play_sum, "field 'tvPlanSum'");
  }

  @Override public void unbind(T target) {
    target.ivStepCover = null;
    target.tvStepName = null;
    target.tvDurationAction = null;
    target.tvPlanSum = null;
  }
}
