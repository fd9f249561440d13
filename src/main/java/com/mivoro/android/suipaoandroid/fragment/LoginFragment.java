/*
 * Logs a user in with an account plus either a password or a validation code, through
 * LoginPresenter. The fragment acts as the presenter's LoginView: it supplies the typed account
 * and secret through getAccountNumber and getPassword. It takes callbacks for loading, messages,
 * the code-sending state, the resend countdown and goToMain. A RadioGroup listener keeps the
 * presenter's login type in step with the checked tab and reshapes the shared input field for that
 * mode.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.LoginView;
import com.mivoro.android.suipaoandroid.activity.MainActivity;
import com.mivoro.android.suipaoandroid.constant.LoginType;
import com.mivoro.android.suipaoandroid.presenter.LoginPresenter;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

public class LoginFragment extends BaseFragment implements LoginView{


    @Bind(R.id.et_account_number)
    EditText etAccountNumber;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_validate_code)
    TextView btnValidateCode;
    @Bind(R.id.rg_login_model)
    RadioGroup rgLoginModel;
    @Bind(R.id.iv_password)
    ImageView ivPassword;
    @Bind(R.id.countdown_view)
    CountdownView countdownView;
    @Bind(R.id.rl_send_msg)
    RelativeLayout rlSendMsg;

    @Override
    public BasePresenter initPresenter() {
        // mPresenter is cast to LoginPresenter in the listeners below, so this must keep returning
        // createPresenter's LoginPresenter.
        return  createPresenter();
    }

    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LoginPresenter createPresenter() {

        return new LoginPresenter(this);

    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_login;
    }


    @Override
    public void initListener() {

        rgLoginModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                // Clearing on every switch stops text typed in one mode from being sent as the
                // other mode's secret.
                etPassword.setText("");
                // setLoginType runs only when the checked tab changes, so before any change the
                // mode is whatever LoginPresenter starts with.
                switch (checkId) {
                    case R.id.tab_validate_code:
                        ivPassword.setImageResource(R.mipmap.ic_yanzhengma);
                        rlSendMsg.setVisibility(View.VISIBLE);
                        etPassword.setHint("请输入验证码");
                        ((LoginPresenter) mPresenter).setLoginType(LoginType.VALIDATE_CODE);
                        // Codes get a numeric keyboard; in password mode the
                        // TYPE_TEXT_VARIATION_PASSWORD bit masks the typed characters.
                        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case R.id.tab_password:
                        ivPassword.setImageResource(R.mipmap.ic_mima);
                        rlSendMsg.setVisibility(View.GONE);
                        etPassword.setHint("请输入密码");
                        ((LoginPresenter) mPresenter).setLoginType(LoginType.PASSWORD);
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick({R.id.btn_register, R.id.btn_validate_code, R.id.btn_forgot_password, R.id.btn_login,
            R.id.tab_validate_code, R.id.tab_password})
    public void onViewClicked(View view) {
        // Code sending and login go to the presenter; register and forgot password open their
        // fragments through start.
        switch (view.getId()) {
            case R.id.btn_validate_code:
                ((LoginPresenter) mPresenter).sendValidateCode();
                break;
            case R.id.btn_login:
                ((LoginPresenter) mPresenter).login();
                break;
            case R.id.btn_register:
                start(RegisterFragment.newInstance());
                break;
            case R.id.btn_forgot_password:
                start(ForgetPasswordFragment.newInstance());
                break;
        }
    }

    @Override
    public String getAccountNumber() {
        return etAccountNumber.getText().toString();
    }

    @Override
    public String getPassword() {
        // Both modes share etPassword, so in validate-code mode this returns the typed code.
        return etPassword.getText().toString();
    }

    @Override
    public void showLoading() {
            showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(),msg);
    }

    @Override
    public void startCountdown() {
        btnValidateCode.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        // 1000*60 ms is 60,000 ms, one minute, during which btnValidateCode stays hidden so no
        // second code can be requested from it.
        countdownView.start(1000*60);
        // When the minute ends the listener shows the button again and hides the timer, returning
        // the row to its pre-send look.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                btnValidateCode.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void goToMain() {
        // MainActivity is started first, then this fragment is popped from the fragment stack.
        startActivity(new Intent(mActivity,MainActivity.class));
        pop();
    }

    @Override
    public void showSendingCode() {
        // Disabling while sending blocks repeat taps; showValidateCodeButton restores both the
        // label and the enabled state.
        btnValidateCode.setText("发送中");
        btnValidateCode.setEnabled(false);
    }

    @Override
    public void showValidateCodeButton() {
        btnValidateCode.setText("验证码");
        btnValidateCode.setEnabled(true);
    }

}
