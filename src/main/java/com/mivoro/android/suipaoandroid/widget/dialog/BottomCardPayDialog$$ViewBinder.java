/*
 * Connects BottomCardPayDialog's fields to the views of its inflated layout, and sends clicks on
 * the close icon and the commit button to the dialog's onViewClicked(View). bind must run before
 * the dialog uses any of these fields. unbind clears the same six fields, so the dialog holds no
 * view references once it is detached.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class BottomCardPayDialog$$ViewBinder<T extends BottomCardPayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the ID is missing from the layout, so
    // each bound view must exist. The same view is then cast into its field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on close or commit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNullBalance = finder.castView(finder.findRequiredView(source, R.id.tv_null_balance, "field 'tvNullBalance'"), R.id.tv_null_balance, "field 'tvNullBalance'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPay = finder.castView(finder.findRequiredView(source, R.id.rg_pay, "field 'rgPay'"), R.id.rg_pay, "field 'rgPay'");
    target.rbBalance = finder.castView(finder.findRequiredView(source, R.id.rb_banlance, "field 'rbBalance'"), R.id.rb_banlance, "field 'rbBalance'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvNullBalance = null;
    target.tvBalance = null;
    target.btnCommit = null;
    target.rgPay = null;
    target.rbBalance = null;
  }
}
