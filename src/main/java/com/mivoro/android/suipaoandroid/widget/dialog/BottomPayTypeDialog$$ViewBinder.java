/*
 * Connects BottomPayTypeDialog's two pay-type radio buttons, their group and the commit button to
 * the views of its layout. Debounced commit clicks go to the dialog's no-argument onViewClicked.
 * Each view is required, so a missing ID fails during bind, and unbind nulls the same four fields.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class BottomPayTypeDialog$$ViewBinder<T extends BottomPayTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rbAlipay = finder.castView(finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'"), R.id.rb_alipay, "field 'rbAlipay'");
    target.rbWxpay = finder.castView(finder.findRequiredView(source, R.id.rb_wxpay, "field 'rbWxpay'"), R.id.rb_wxpay, "field 'rbWxpay'");
    target.rgPay = finder.castView(finder.findRequiredView(source, R.id.rg_pay, "field 'rgPay'"), R.id.rg_pay, "field 'rgPay'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Only the commit button gets a listener here; the radio buttons report through the group
    // listener that the dialog installs itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rbAlipay = null;
    target.rbWxpay = null;
    target.rgPay = null;
    target.btnCommit = null;
  }
}
