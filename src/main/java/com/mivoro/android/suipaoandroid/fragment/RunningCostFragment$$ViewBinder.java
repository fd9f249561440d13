/*
 * Binds the countdown view to countDownTime and routes clicks on the stop button to the
 * no-argument onViewClicked, with rapid repeat clicks dropped by the debouncing listener; the stop
 * button has no field, so unbind clears only countDownTime.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class RunningCostFragment$$ViewBinder<T extends RunningCostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_down_time, "field 'countDownTime'");
    target.countDownTime = finder.castView(view, R.id.count_down_time, "field 'countDownTime'");
    view = finder.findRequiredView(source, R.id.tv_stop_cost, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.countDownTime = null;
  }
}
