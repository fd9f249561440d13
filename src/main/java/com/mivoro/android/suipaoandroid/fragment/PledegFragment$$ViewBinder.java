/*
 * Binds PledegFragment's price and payment views by id into its fields. Clicks on the pay view go
 * through a debouncing listener that drops rapid repeat clicks, then to the no-argument
 * onViewClicked. unbind nulls the six fields and leaves the click listener attached.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class PledegFragment$$ViewBinder<T extends PledegFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvPledge = finder.castView(finder.findRequiredView(source, R.id.tv_pledge, "field 'tvPledge'"), R.id.tv_pledge, "field 'tvPledge'");
    target.rbWechatPay = finder.castView(finder.findRequiredView(source, R.id.rb_wechat_pay, "field 'rbWechatPay'"), R.id.rb_wechat_pay, "field 'rbWechatPay'");
    target.rbAliPay = finder.castView(finder.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay'"), R.id.rb_ali_pay, "field 'rbAliPay'");
    target.rgPayWay = finder.castView(finder.findRequiredView(source, R.id.rg_pay_way, "field 'rgPayWay'"), R.id.rg_pay_way, "field 'rgPayWay'");
    target.tvAct = finder.castView(finder.findRequiredView(source, R.id.tv_act, "field 'tvAct'"), R.id.tv_act, "field 'tvAct'");
    // findRequiredView throws when an id is missing, and castView casts the view to the field's
    // declared type, so the layout's view types must match the fields.
    target.tvOrginalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOrginalPrice'"), R.id.tv_original_price, "field 'tvOrginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPledge = null;
    target.rbWechatPay = null;
    target.rbAliPay = null;
    target.rgPayWay = null;
    target.tvAct = null;
    target.tvOrginalPrice = null;
  }
}
