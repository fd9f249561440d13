/*
 * Fills the row holder's checkbox, duration text, extra-price text and tap area from the inflated
 * item view, and clears them again on unbind. ButterKnife.bind in DayViewHolder's constructor
 * drives bind, with the item view as source.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DeductDayAdapter$DayViewHolder$$ViewBinder<T extends DeductDayAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.cbRecharge = finder.castView((View) finder.findRequiredView(source, R.id.cb_recharge_select, "field 'cbRecharge'"), R.id.cb_recharge_select, "field 'cbRecharge'");
    target.tvDeturation = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDeturation'"), R.id.tv_duration, "field 'tvDeturation'");
    target.tvOtherMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_money, "field 'tvOtherMoney'"), R.id.tv_other_money, "field 'tvOtherMoney'");
    // The tap area is stored as a plain View, so no cast to a narrower widget type is needed.
    target.view1 = (View) finder.findRequiredView(source, R.id.view, "field 'view1'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the holder's hold on the views once ButterKnife unbinds it.
    target.cbRecharge = null;
    target.tvDeturation = null;
    target.tvOtherMoney = null;
    target.view1 = null;
  }
}
