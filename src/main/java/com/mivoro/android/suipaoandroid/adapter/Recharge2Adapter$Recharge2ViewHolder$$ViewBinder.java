/*
 * Connects the check box, bonus text and tap area of a recharge option row to a
 * Recharge2ViewHolder by id, and unbind sets the three fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class Recharge2Adapter$Recharge2ViewHolder$$ViewBinder<T extends Recharge2Adapter.Recharge2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_recharge_select, "field 'cbRecharge'");
    target.cbRecharge = finder.castView(view, R.id.cb_recharge_select, "field 'cbRecharge'");
    view = finder.findRequiredView(source, R.id.tv_present, "field 'tvPresent'");
    target.tvPresent = finder.castView(view, R.id.tv_present, "field 'tvPresent'");
    // The tap area is stored as a plain View, so no cast is made for it.
    view = finder.findRequiredView(source, R.id.view, "field 'rechargeView'");
    target.rechargeView = view;
  }

  @Override public void unbind(T target) {
    target.cbRecharge = null;
    target.tvPresent = null;
    target.rechargeView = null;
  }
}
