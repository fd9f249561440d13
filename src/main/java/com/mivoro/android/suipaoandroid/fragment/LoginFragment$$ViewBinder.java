/*
 * Connects a LoginFragment to its layout through ButterKnife. bind stores seven views in the
 * fragment's fields and sends clicks from six views to one onViewClicked(View), which tells them
 * apart by id: the validate-code button, register, both login-mode tabs, login and forgot
 * password. unbind clears the seven fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class LoginFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account_number, "field 'etAccountNumber'");
    target.etAccountNumber = finder.castView(view, R.id.et_account_number, "field 'etAccountNumber'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // btnValidateCode is both a field and a click target; the field lets LoginFragment relabel,
    // disable and hide it while a code is sent and counted down.
    view = finder.findRequiredView(source, R.id.btn_validate_code, "field 'btnValidateCode' and method 'onViewClicked'");
    target.btnValidateCode = finder.castView(view, R.id.btn_validate_code, "field 'btnValidateCode'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been posted back, so a quick double tap on one of these views yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_login_model, "field 'rgLoginModel'");
    target.rgLoginModel = finder.castView(view, R.id.rg_login_model, "field 'rgLoginModel'");
    view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword'");
    target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdown_view, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.rl_send_msg, "field 'rlSendMsg'");
    target.rlSendMsg = finder.castView(view, R.id.rl_send_msg, "field 'rlSendMsg'");
    // These views are looked up only to attach listeners and are not kept, yet findRequiredView
    // still requires their ids in the layout.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tab clicks reach onViewClicked but match no case there; the switch between login modes is
    // made by rgLoginModel's checked-change listener.
    view = finder.findRequiredView(source, R.id.tab_validate_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgot_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners attached in bind stay on the views; only the field references are
    // cleared.
    target.etAccountNumber = null;
    target.etPassword = null;
    target.btnValidateCode = null;
    target.rgLoginModel = null;
    target.ivPassword = null;
    target.countdownView = null;
    target.rlSendMsg = null;
  }
}
