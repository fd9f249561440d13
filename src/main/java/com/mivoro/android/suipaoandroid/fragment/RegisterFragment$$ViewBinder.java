/*
 * Connects RegisterFragment's annotated fields and its click handler to the views of the bound
 * layout. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. Four of the views also get a click listener that forwards
 * to target.onViewClicked, which tells them apart by id. unbind clears the stored fields, so the
 * fragment keeps no view references after unbinding.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every listed view must exist there.
    view = finder.findRequiredView(source, R.id.cb_read_agreement, "field 'cbReadAgreement'");
    target.cbReadAgreement = finder.castView(view, R.id.cb_read_agreement, "field 'cbReadAgreement'");
    view = finder.findRequiredView(source, R.id.et_account_number, "field 'etAccountNumber'");
    target.etAccountNumber = finder.castView(view, R.id.et_account_number, "field 'etAccountNumber'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'etValidateCode'");
    target.etValidateCode = finder.castView(view, R.id.et_validate_code, "field 'etValidateCode'");
    view = finder.findRequiredView(source, R.id.btn_validate_code, "field 'btnValidateCode' and method 'onViewClicked'");
    target.btnValidateCode = finder.castView(view, R.id.btn_validate_code, "field 'btnValidateCode'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on this button does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdown_view, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_login, "field 'btnAccountLogin' and method 'onViewClicked'");
    target.btnAccountLogin = finder.castView(view, R.id.btn_account_login, "field 'btnAccountLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cbReadAgreement = null;
    target.etAccountNumber = null;
    target.etValidateCode = null;
    target.btnValidateCode = null;
    target.countdownView = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.btnAccountLogin = null;
  }
}
