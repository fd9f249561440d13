/*
 * Connects a MonthCardFragment to its layout. bind looks up six required views by id in the
 * source, casts each to its field's type and stores it on the fragment, failing on any missing
 * view; unbind sets all six fields back to null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MonthCardFragment$$ViewBinder<T extends MonthCardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and cast in turn, and the description string names the field in the failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_continuous_days, "field 'tvContinuousDays'");
    target.tvContinuousDays = finder.castView(view, R.id.tv_continuous_days, "field 'tvContinuousDays'");
    view = finder.findRequiredView(source, R.id.tv_surplus_days, "field 'tvSurplusDays'");
    target.tvSurplusDays = finder.castView(view, R.id.tv_surplus_days, "field 'tvSurplusDays'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.tv_pay_card, "field 'tvPayCard'");
    target.tvPayCard = finder.castView(view, R.id.tv_pay_card, "field 'tvPayCard'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_card_price_list, "field 'rvCardPriceList'");
    target.rvCardPriceList = finder.castView(view, R.id.rv_card_price_list, "field 'rvCardPriceList'");
  }

  /**
   * Clearing the references lets the views be released after the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.tvContinuousDays = null;
    target.tvSurplusDays = null;
    target.tvSurplus = null;
    target.tvPayCard = null;
    target.tvContent = null;
    target.rvCardPriceList = null;
  }
}
