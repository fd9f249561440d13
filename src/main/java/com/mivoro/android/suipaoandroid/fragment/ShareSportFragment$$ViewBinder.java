/*
 * Wires ShareSportFragment's views from a source. bind looks up the five stat text views, the
 * BasicEmptyView and the share container, casts each to its field's type and stores it on the
 * target. It then sets debouncing click listeners that send taps on both share buttons to
 * onViewClicked. The share buttons get no field. unbind nulls the seven stored fields but does not
 * remove the listeners.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ShareSportFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.ShareSportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a text naming the field or method, which ButterKnife puts in its error
    // when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'");
    target.tvStep = finder.castView(view, R.id.tv_step, "field 'tvStep'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_mean_speed, "field 'tvMeanSpeed'");
    target.tvMeanSpeed = finder.castView(view, R.id.tv_mean_speed, "field 'tvMeanSpeed'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.ll_share_view, "field 'llShareView'");
    target.llShareView = finder.castView(view, R.id.ll_share_view, "field 'llShareView'");
    view = finder.findRequiredView(source, R.id.btn_share_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvStep = null;
    target.tvCalorie = null;
    target.tvTime = null;
    target.tvMeanSpeed = null;
    target.tvDistance = null;
    target.basicEmptyView = null;
    target.llShareView = null;
  }
}
