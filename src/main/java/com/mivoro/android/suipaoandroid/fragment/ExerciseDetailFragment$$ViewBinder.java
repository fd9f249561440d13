/*
 * Connects an ExerciseDetailFragment to its inflated layout. bind looks up each required view by
 * id in source, casts it to the field's declared type and stores it on the target. It then
 * attaches click handling to the two share views. unbind clears the same twenty view fields, so
 * the fragment no longer holds views from that layout. Each description string passed with an id
 * names the field or method that needed the view, and it appears in the error raised when the view
 * is missing or has the wrong type.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;

/**
 * T is bounded by ExerciseDetailFragment so the binder can write the fragment's package-private
 * view fields directly, which also requires it to sit in the same package.
 */
public class ExerciseDetailFragment$$ViewBinder<T extends ExerciseDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field lookup is required. If the layout lacks any of these ids, binding stops with an
    // error naming the field, so an id removed from the layout must also be removed here and from
    // the fragment.
    view = finder.findRequiredView(source, R.id.tv_hot_consume, "field 'tvHotConsume'");
    // castView checks the found view against the field type, so a layout using a different widget
    // class for this id fails here rather than later at a setText call.
    target.tvHotConsume = (TextView) finder.castView(view, R.id.tv_hot_consume, "field 'tvHotConsume'");
    view = finder.findRequiredView(source, R.id.tv_exer_km, "field 'tvExerKm'");
    target.tvExerKm = (TextView) finder.castView(view, R.id.tv_exer_km, "field 'tvExerKm'");
    view = finder.findRequiredView(source, R.id.tv_exer_step, "field 'tvExerStep'");
    target.tvExerStep = (TextView) finder.castView(view, R.id.tv_exer_step, "field 'tvExerStep'");
    view = finder.findRequiredView(source, R.id.tv_day_or_month, "field 'tvDayOrMonth'");
    target.tvDayOrMonth = (TextView) finder.castView(view, R.id.tv_day_or_month, "field 'tvDayOrMonth'");
    view = finder.findRequiredView(source, R.id.tv_exer_value, "field 'tvExerValue'");
    target.tvExerValue = (TextView) finder.castView(view, R.id.tv_exer_value, "field 'tvExerValue'");
    view = finder.findRequiredView(source, R.id.tv_day_or_month_unit, "field 'tvDayOrMonthUnit'");
    target.tvDayOrMonthUnit = (TextView) finder.castView(view, R.id.tv_day_or_month_unit, "field 'tvDayOrMonthUnit'");
    view = finder.findRequiredView(source, R.id.tv_exer_record, "field 'tvExerRecord'");
    target.tvExerRecord = (TextView) finder.castView(view, R.id.tv_exer_record, "field 'tvExerRecord'");
    view = finder.findRequiredView(source, R.id.rl_exer_day_month, "field 'rlExerDayMonth'");
    target.rlExerDayMonth = (RelativeLayout) finder.castView(view, R.id.rl_exer_day_month, "field 'rlExerDayMonth'");
    view = finder.findRequiredView(source, R.id.cdv_week_data, "field 'cdvWeekData'");
    target.cdvWeekData = (CircleProgressBar) finder.castView(view, R.id.cdv_week_data, "field 'cdvWeekData'");
    view = finder.findRequiredView(source, R.id.tv_exer_data, "field 'tvExerData'");
    target.tvExerData = (TextView) finder.castView(view, R.id.tv_exer_data, "field 'tvExerData'");
    view = finder.findRequiredView(source, R.id.tv_percent_value, "field 'tvPercentValue'");
    target.tvPercentValue = (TextView) finder.castView(view, R.id.tv_percent_value, "field 'tvPercentValue'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = (TextView) finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget'");
    target.tvTarget = (TextView) finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    view = finder.findRequiredView(source, R.id.rl_week, "field 'rlweek'");
    target.rlweek = (RelativeLayout) finder.castView(view, R.id.rl_week, "field 'rlweek'");
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = (CircleImageView) finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_name_or_step, "field 'tvNameOrStep'");
    target.tvNameOrStep = (TextView) finder.castView(view, R.id.tv_name_or_step, "field 'tvNameOrStep'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = (TextView) finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tv_top_right_unit, "field 'tvTopRightUnit'");
    target.tvTopRightUnit = (TextView) finder.castView(view, R.id.tv_top_right_unit, "field 'tvTopRightUnit'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // The two share views get no field and are looked up only to attach listeners, so the
    // description names the handler method instead of a field.
    view = finder.findRequiredView(source, R.id.tv_wechat_share, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been let
    // through, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views pass themselves in as clicked, and onViewClicked tells them apart by view id,
        // so one handler serves both.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechatfrient_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    // After this, any fragment code that touches these fields sees null.
    target.tvHotConsume = null;
    target.tvExerKm = null;
    target.tvExerStep = null;
    target.tvDayOrMonth = null;
    target.tvExerValue = null;
    target.tvDayOrMonthUnit = null;
    target.tvExerRecord = null;
    target.rlExerDayMonth = null;
    target.cdvWeekData = null;
    target.tvExerData = null;
    target.tvPercentValue = null;
    target.tvPercent = null;
    target.tvTarget = null;
    target.rlweek = null;
    target.civUserHeader = null;
    target.tvNameOrStep = null;
    target.tvTopRight = null;
    target.tvTopRightUnit = null;
    target.rlLayout = null;
    target.rlShare = null;
  }
}
