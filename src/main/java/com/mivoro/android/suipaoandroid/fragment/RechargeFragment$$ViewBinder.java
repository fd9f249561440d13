/*
 * Attaches RechargeFragment's amount grid, empty view and balance label from the inflated layout,
 * and routes clicks on the recharge button to the no-argument onViewClicked. unbind clears the
 * three fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.ConflictGridView;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class RechargeFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.gv_money_list, "field 'gvMoneyList'");
    target.gvMoneyList = finder.castView(view, R.id.gv_money_list, "field 'gvMoneyList'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
    target.tvRemainingSum = finder.castView(view, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    // Debounced, so a fast repeat tap runs onViewClicked once and opens one pay dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button's listener is not removed; only the field references are dropped.
    target.gvMoneyList = null;
    target.basicEmptyView = null;
    target.tvRemainingSum = null;
  }
}
