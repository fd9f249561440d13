/*
 * Fills the five ForgetPasswordFragment view fields by resource id. Clicks on the validate-code
 * and change-password buttons both go to onViewClicked, which tells them apart by view id. The
 * listeners are DebouncingOnClickListener instances, so a rapid second tap can be dropped before
 * it reaches the fragment. unbind nulls the fields but leaves the listeners on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ForgetPasswordFragment$$ViewBinder<T extends ForgetPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.etAccountNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_account_number, "field 'etAccountNumber'"), R.id.et_account_number, "field 'etAccountNumber'");
        target.etValidateCode = finder.castView((View) finder.findRequiredView(source, R.id.et_validate_code, "field 'etValidateCode'"), R.id.et_validate_code, "field 'etValidateCode'");
        View view;
        // One lookup serves both the field and the click listener, and the description names both
        // for the missing-view error.
        view = (View) finder.findRequiredView(source, R.id.btn_validate_code, "field 'btnValidateCode' and method 'onViewClicked'");
        target.btnValidateCode = finder.castView(view, R.id.btn_validate_code, "field 'btnValidateCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it.
                target.onViewClicked(v);
            }
        });
        target.countdownView = finder.castView((View) finder.findRequiredView(source, R.id.countdown_view, "field 'countdownView'"), R.id.countdown_view, "field 'countdownView'");
        target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        // This button has no field, only a listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_change_password, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etAccountNumber = null;
        target.etValidateCode = null;
        target.btnValidateCode = null;
        target.countdownView = null;
        target.etPassword = null;
    }
}
