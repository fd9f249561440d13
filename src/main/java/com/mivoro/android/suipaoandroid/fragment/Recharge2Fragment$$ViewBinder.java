/*
 * Binds the recharge screen's two payment radio buttons, their group and the amount grid into
 * fields of the target fragment, and sends the pay and agreement clicks to its single handler.
 * unbind clears all four fields so the fragment keeps no views once its layout is gone.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class Recharge2Fragment$$ViewBinder<T extends Recharge2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_wechat_pay, "field 'rbWechatPay'");
    // castView checks each found view against the field's type and fails with the description
    // string on a mismatch.
    target.rbWechatPay = finder.castView(view, R.id.rb_wechat_pay, "field 'rbWechatPay'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay'");
    target.rbAliPay = finder.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'");
    view = finder.findRequiredView(source, R.id.rg_pay_way, "field 'rgPayWay'");
    target.rgPayWay = finder.castView(view, R.id.rg_pay_way, "field 'rgPayWay'");
    view = finder.findRequiredView(source, R.id.rv_recharge, "field 'rvRecharge'");
    target.rvRecharge = finder.castView(view, R.id.rv_recharge, "field 'rvRecharge'");
    // Both clicks share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report_click, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rbWechatPay = null;
    target.rbAliPay = null;
    target.rgPayWay = null;
    target.rvRecharge = null;
  }
}
