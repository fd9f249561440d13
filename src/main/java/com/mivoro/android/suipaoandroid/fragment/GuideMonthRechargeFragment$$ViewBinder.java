/*
 * Wires the fragment's nine view fields to views found in the layout source, and routes clicks on
 * the card-pay and pay views to the fragment's onViewClicked through debounced listeners. bind
 * must run before the fragment touches these fields, and unbind clears them when the view is
 * released.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

/**
 * Bound to GuideMonthRechargeFragment or a subclass, so every assignment below writes straight
 * into that fragment's package-visible fields.
 */
public class GuideMonthRechargeFragment$$ViewBinder<T extends GuideMonthRechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message if the id is absent from
    // the source, so a layout missing any of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_continuous_days, "field 'tvContinuousDays'");
    target.tvContinuousDays = finder.castView(view, R.id.tv_continuous_days, "field 'tvContinuousDays'");
    view = finder.findRequiredView(source, R.id.tv_surplus_days, "field 'tvSurplusDays'");
    target.tvSurplusDays = finder.castView(view, R.id.tv_surplus_days, "field 'tvSurplusDays'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    // The description names both the field and the method because this one view gets a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.tv_card_pay, "field 'tvCardPay' and method 'onViewClicked'");
    target.tvCardPay = finder.castView(view, R.id.tv_card_pay, "field 'tvCardPay'");
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a fast double
    // tap does not open the card screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.rl_month_card_guide, "field 'rlMonthCardGuide'");
    target.rlMonthCardGuide = finder.castView(view, R.id.rl_month_card_guide, "field 'rlMonthCardGuide'");
    view = finder.findRequiredView(source, R.id.tv_month_card_guide, "field 'tvMonthCardGuide'");
    target.tvMonthCardGuide = finder.castView(view, R.id.tv_month_card_guide, "field 'tvMonthCardGuide'");
    // tv_pay only gets a listener and has no field, which is why unbind does not clear it.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views and still hold the target.
    target.tvBalance = null;
    target.tvCardType = null;
    target.tvContinuousDays = null;
    target.tvSurplusDays = null;
    target.tvSurplus = null;
    target.tvCardPay = null;
    target.tvFree = null;
    target.rlMonthCardGuide = null;
    target.tvMonthCardGuide = null;
  }
}
