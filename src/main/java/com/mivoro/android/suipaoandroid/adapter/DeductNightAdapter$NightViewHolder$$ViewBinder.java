/*
 * Looks up the checkbox, duration text, extra-price text and tap area of a night price row by id
 * and stores them in NightViewHolder's fields. unbind sets all four back to null. Each lookup uses
 * the required form, so a layout missing any of these ids fails as soon as the holder is built.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DeductNightAdapter$NightViewHolder$$ViewBinder<T extends DeductNightAdapter.NightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.cbRecharge = finder.castView((View) finder.findRequiredView(source, R.id.cb_recharge_select, "field 'cbRecharge'"), R.id.cb_recharge_select, "field 'cbRecharge'");
    target.tvDeturation = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDeturation'"), R.id.tv_duration, "field 'tvDeturation'");
    target.tvOtherMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_money, "field 'tvOtherMoney'"), R.id.tv_other_money, "field 'tvOtherMoney'");
    target.view1 = (View) finder.findRequiredView(source, R.id.view, "field 'view1'");
  }

  @Override
  public void unbind(T target) {
    target.cbRecharge = null;
    target.tvDeturation = null;
    target.tvOtherMoney = null;
    target.view1 = null;
  }
}
