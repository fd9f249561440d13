/*
 * Connects RechargeStateFragment's result image, texts and retry button to the layout, and routes
 * clicks on the retry and back views to its onViewClicked method.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class RechargeStateFragment$$ViewBinder<T extends RechargeStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recharge_model, "field 'ivRechargeModel'");
    target.ivRechargeModel = finder.castView(view, R.id.iv_recharge_model, "field 'ivRechargeModel'");
    view = finder.findRequiredView(source, R.id.tv_recharge_model, "field 'tvRechargeModel'");
    target.tvRechargeModel = finder.castView(view, R.id.tv_recharge_model, "field 'tvRechargeModel'");
    view = finder.findRequiredView(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'");
    target.tvRechargeBalance = finder.castView(view, R.id.tv_recharge_balance, "field 'tvRechargeBalance'");
    // The retry view is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_recharge_again, "field 'tvRechargeAgain' and method 'onViewClicked'");
    target.tvRechargeAgain = finder.castView(view, R.id.tv_recharge_again, "field 'tvRechargeAgain'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is needed only for its click, so it gets no field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.ivRechargeModel = null;
    target.tvRechargeModel = null;
    target.tvRechargeBalance = null;
    target.tvRechargeAgain = null;
  }
}
