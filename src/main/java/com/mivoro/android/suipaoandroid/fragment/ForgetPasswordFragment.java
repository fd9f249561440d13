/*
 * Lets the user reset a password with an account number, a validate code and a new password. The
 * two buttons go through onViewClicked to PasswordPresenter. The PasswordView methods expose the
 * typed text and let the caller switch the code button between sending, resend and countdown
 * states. They also show a progress dialog or a toast, and leave the screen once the password
 * changes.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.presenter.PasswordPresenter;
import com.mivoro.android.suipaoandroid.view.PasswordView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

public class ForgetPasswordFragment extends BaseFragment implements PasswordView {


    @Bind(R.id.et_account_number)
    EditText etAccountNumber;
    @Bind(R.id.et_validate_code)
    EditText etValidateCode;
    @Bind(R.id.btn_validate_code)
    TextView btnValidateCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.countdown_view)
    CountdownView countdownView;

    @Override
    public BasePresenter createPresenter() {
        // onViewClicked casts mPresenter to PasswordPresenter, so this has to keep returning one.
        return newPasswordPresenter();
    }

    public static ForgetPasswordFragment newInstance() {

        Bundle args = new Bundle();

        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PasswordPresenter newPasswordPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void initViews() {
        // Builds the title bar with a back button.
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("修改密码")
                .build();
    }

    @OnClick({R.id.btn_validate_code, R.id.btn_change_password})
    public void onViewClicked(View view) {
        // An id matching neither button does nothing.
        switch (view.getId()) {
            case R.id.btn_validate_code:
                ((PasswordPresenter) mPresenter).sendValidateCode();
                break;
            case R.id.btn_change_password:
                ((PasswordPresenter) mPresenter).changePassword();
                break;
        }
    }

    @Override
    public String getAccountNumber() {
        // Returns the text as typed, untrimmed, and an empty string when the field is empty.
        return etAccountNumber.getText().toString();
    }

    @Override
    public String getValidateCode() {
        return etValidateCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void startCountdown() {
        // The button stays hidden for the whole countdown, so no new code can be requested; 1000 *
        // 60 ms is 60 seconds.
        btnValidateCode.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.start(1000 * 60);
        // When the countdown ends, the button comes back and the countdown hides.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                btnValidateCode.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showSendingState() {
        // Disabling blocks a second request while one is being sent; showResendState restores the
        // label and enables it.
        btnValidateCode.setText("发送中");
        btnValidateCode.setEnabled(false);
    }

    @Override
    public void showResendState() {
        btnValidateCode.setText("验证码");
        btnValidateCode.setEnabled(true);
    }

    @Override
    public void onPasswordChanged() {
        // Leaves this screen once the password has changed.
        goBack();
    }
}
