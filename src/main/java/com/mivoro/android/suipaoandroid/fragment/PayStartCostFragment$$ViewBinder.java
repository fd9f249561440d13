/*
 * Connects PayStartCostFragment to its inflated layout. bind fetches six labels and the
 * BasicEmptyView, casting each to the field's declared type. It sends clicks on the recharge and
 * start-cost buttons to onViewClicked, which branches on view id. unbind nulls those seven fields
 * so the fragment holds no views after its view is gone.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class PayStartCostFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.PayStartCostFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView fails with the same description when the view's type does not fit the
    // field.
    view = finder.findRequiredView(source, R.id.tv_consume_money_1, "field 'tvConsumeMoney1'");
    target.tvConsumeMoney1 = finder.castView(view, R.id.tv_consume_money_1, "field 'tvConsumeMoney1'");
    view = finder.findRequiredView(source, R.id.tv_consume_duration, "field 'tvConsumeDuration'");
    target.tvConsumeDuration = finder.castView(view, R.id.tv_consume_duration, "field 'tvConsumeDuration'");
    view = finder.findRequiredView(source, R.id.tv_balance_1, "field 'tvBalance1'");
    target.tvBalance1 = finder.castView(view, R.id.tv_balance_1, "field 'tvBalance1'");
    view = finder.findRequiredView(source, R.id.tv_consume_money_2, "field 'tvConsumeMoney2'");
    target.tvConsumeMoney2 = finder.castView(view, R.id.tv_consume_money_2, "field 'tvConsumeMoney2'");
    view = finder.findRequiredView(source, R.id.tv_balance_2, "field 'tvBalance2'");
    target.tvBalance2 = finder.castView(view, R.id.tv_balance_2, "field 'tvBalance2'");
    view = finder.findRequiredView(source, R.id.tv_result_money, "field 'tvResultMoney'");
    target.tvResultMoney = finder.castView(view, R.id.tv_result_money, "field 'tvResultMoney'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    // Debouncing ignores a repeat click that arrives before the previous one is processed, which
    // keeps a double tap from running startCost twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_cost, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are left on the views; only the references are cleared.
    target.tvConsumeMoney1 = null;
    target.tvConsumeDuration = null;
    target.tvBalance1 = null;
    target.tvConsumeMoney2 = null;
    target.tvBalance2 = null;
    target.tvResultMoney = null;
    target.basicEmptyView = null;
  }
}
