/*
 * Fills the four text fields of a MotionBreakViewHolder from the inflated row. bind finds each
 * required view by its resource id in source and casts it to the field's declared type: TextView
 * for the name, and FontTextView for velocity, gradient and duration. unbind nulls the same four
 * fields so the holder drops its view references.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.font.FontTextView;

public class MotionBreakAdapter$MotionBreakViewHolder$$ViewBinder<T extends MotionBreakAdapter.MotionBreakViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids fails at bind time instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_motion_name, "field 'tvMotionName'");
    target.tvMotionName = finder.castView(view, R.id.tv_motion_name, "field 'tvMotionName'");
    view = finder.findRequiredView(source, R.id.tv_velocity, "field 'tvVelocity'");
    target.tvVelocity = finder.castView(view, R.id.tv_velocity, "field 'tvVelocity'");
    view = finder.findRequiredView(source, R.id.tv_gradient, "field 'tvGradient'");
    target.tvGradient = finder.castView(view, R.id.tv_gradient, "field 'tvGradient'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
  }

  @Override public void unbind(T target) {
    target.tvMotionName = null;
    target.tvVelocity = null;
    target.tvGradient = null;
    target.tvDuration = null;
  }
}
