/*
 * Binds LoginOrRegisterFragment's four view fields from the inflated layout and routes clicks on
 * the send-code, login and agreement views to its single onViewClicked method, which tells them
 * apart by view id. bind must run after the layout is inflated. unbind clears only the fields and
 * leaves the click listeners on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class LoginOrRegisterFragment$$ViewBinder<T extends LoginOrRegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvErrorWarn = finder.castView(finder.findRequiredView(source, R.id.tv_error_warn, "field 'tvErrorWarn'"), R.id.tv_error_warn, "field 'tvErrorWarn'");
    target.etPhoneNum = finder.castView(finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'"), R.id.et_phone_num, "field 'etPhoneNum'");
    target.etAuthCode = finder.castView(finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'"), R.id.et_auth_code, "field 'etAuthCode'");
    // The send-code view is looked up once and serves both as a field and as a click source, so
    // the error text names both. findRequiredView fails with that text if the id is absent.
    view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
    target.tvSendAuthCode = finder.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login and agreement views are click targets only, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_send_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvErrorWarn = null;
    target.etPhoneNum = null;
    target.etAuthCode = null;
    target.tvSendAuthCode = null;
  }
}
