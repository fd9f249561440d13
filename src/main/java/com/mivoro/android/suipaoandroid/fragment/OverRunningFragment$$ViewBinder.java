/*
 * Wires OverRunningFragment to its layout. bind looks up five TextViews by id and stores them in
 * the fragment's fields. It then attaches debounced click listeners to the back-home and share
 * views. Both listeners go to the single onViewClicked(View) handler, which tells them apart by
 * id. unbind clears only the five view fields; the click listeners stay on their views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class OverRunningFragment$$ViewBinder<T extends OverRunningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for both clickable views; each value is only needed until its listener is set.
    View view;
    target.tvConsumeNum = finder.castView(finder.findRequiredView(source, R.id.tv_consume_num, "field 'tvConsumeNum'"), R.id.tv_consume_num, "field 'tvConsumeNum'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.tvStep = finder.castView(finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'"), R.id.tv_step, "field 'tvStep'");
    target.tvConsumeKcal = finder.castView(finder.findRequiredView(source, R.id.tv_consume_kcal, "field 'tvConsumeKcal'"), R.id.tv_consume_kcal, "field 'tvConsumeKcal'");
    target.tvRunningTime = finder.castView(finder.findRequiredView(source, R.id.tv_running_time, "field 'tvRunningTime'"), R.id.tv_running_time, "field 'tvRunningTime'");
    // findRequiredView throws when the id is missing from the inflated layout, so both clickable
    // ids must exist in it.
    view = finder.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_performance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvConsumeNum = null;
    target.tvDistance = null;
    target.tvStep = null;
    target.tvConsumeKcal = null;
    target.tvRunningTime = null;
  }
}
