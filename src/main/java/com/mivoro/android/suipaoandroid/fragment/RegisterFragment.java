/*
 * Registration screen that collects an account number, a validation code and a password, and hands
 * each user action to a RegisterPresenter. The presenter comes from createPresenter and is reached
 * by casting the inherited presenter field. In the other direction, it reads the inputs and drives
 * the screen through the RegisterView methods, such as the send-code button states and the
 * countdown. Ticking or unticking the agreement checkbox is reported to the presenter, and the
 * agreement link opens a page from the app's assets.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.RegisterView;
import com.mivoro.android.suipaoandroid.presenter.RegisterPresenter;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

public class RegisterFragment extends BaseFragment implements RegisterView {

    @Bind(R.id.cb_read_agreement)
    CheckBox cbReadAgreement;
    @Bind(R.id.et_account_number)
    EditText etAccountNumber;
    @Bind(R.id.et_validate_code)
    EditText etValidateCode;
    @Bind(R.id.btn_validate_code)
    TextView btnValidateCode;
    @Bind(R.id.countdown_view)
    CountdownView countdownView;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_register)
    TextView btnRegister;
    @Bind(R.id.btn_account_login)
    TextView btnAccountLogin;

    @Override
    public BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the concrete RegisterPresenter type, while createPresenter exposes it as a
     * BasePresenter; the presenter receives this fragment as its view.
     */
    public RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initViews() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(this);
        titleBarBuilder.showBack(true)
                .setTitle("注    册")
                .build();
    }

    @Override
    public void initListeners() {
        // Every change of the checkbox is forwarded, so the presenter is told about unticking as
        // well as ticking.
        cbReadAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ((RegisterPresenter) presenter).acceptAgreement();
                } else {
                    ((RegisterPresenter) presenter).revokeAgreement();
                }
            }
        });
    }


    @OnClick({R.id.btn_validate_code, R.id.btn_register, R.id.btn_user_agreement, R.id.btn_account_login})
    public void onViewClicked(View view) {
        // All four click-bound ids share this handler and are told apart here; any other id falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_validate_code:
                ((RegisterPresenter) presenter).sendValidateCode();
                break;
            case R.id.btn_register:
                ((RegisterPresenter) presenter).register();
                break;
            case R.id.btn_user_agreement:
                // Opens the agreement page from the asset file through host.start, with the given
                // title.
                host.start(HotWebFragment.newInstance("注册协议", "file:///android_asset/register.html"));
                break;
            case R.id.btn_account_login:
                // The account-login button leaves this screen through goBack and does nothing
                // else.
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public String getAccountNumber() {
        // Returns the raw field text without trimming; an empty field gives an empty string.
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
        btnValidateCode.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        // CountdownView counts in milliseconds, so 60000L is 60 seconds, and the code button stays
        // hidden for that time.
        countdownView.start(60000L);
        // When the countdown ends the two views swap back, which makes the code button usable
        // again. RegisterFragment.this is needed because the callback's parameter hides the field
        // of the same name.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                btnValidateCode.setVisibility(View.VISIBLE);
                RegisterFragment.this.countdownView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void register() {
        showLoadingDialog();
    }

    @Override
    public void login() {
        hideLoadingDialog();
    }

    @Override
    public void showSendingState() {
        btnValidateCode.setText("发送中");
        // Disabling the button blocks another send request until showIdleState enables it again.
        btnValidateCode.setEnabled(false);
    }

    @Override
    public void showIdleState() {
        btnValidateCode.setText("验证码");
        btnValidateCode.setEnabled(true);
    }
}
