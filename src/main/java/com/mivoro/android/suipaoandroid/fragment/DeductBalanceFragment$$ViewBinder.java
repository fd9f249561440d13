/*
 * Connects DeductBalanceFragment's layout to its fields and click handler through ButterKnife.
 * bind looks up four views by id and stores them in the target's fields, then routes clicks on
 * iv_query and tv_now_pay to onViewClicked. unbind clears the four fields. bind must run on the
 * inflated view before the fragment reads those fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DeductBalanceFragment$$ViewBinder<T extends DeductBalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result is cast or wired up before the next id
    // overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // member in that failure message. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'");
    target.tvMoneyValue = finder.castView(view, R.id.tv_money_value, "field 'tvMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'");
    target.tvBalanceDeduction = finder.castView(view, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'");
    view = finder.findRequiredView(source, R.id.tv_money_result, "field 'tvMoneyResult'");
    target.tvMoneyResult = finder.castView(view, R.id.tv_money_result, "field 'tvMoneyResult'");
    view = finder.findRequiredView(source, R.id.rv_duration_list, "field 'rvDurationList'");
    target.rvDurationList = finder.castView(view, R.id.rv_duration_list, "field 'rvDurationList'");
    // Both clickable views pass the clicked View to the same onViewClicked, which tells them apart
    // by id. DebouncingOnClickListener suppresses a rapid second click, so a fast double tap on
    // tv_now_pay runs onViewClicked once.
    view = finder.findRequiredView(source, R.id.iv_query, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_now_pay, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared here. The click listeners set in bind are not removed.
    target.tvMoneyValue = null;
    target.tvBalanceDeduction = null;
    target.tvMoneyResult = null;
    target.rvDurationList = null;
  }
}
