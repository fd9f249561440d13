/*
 * Phone-number and SMS-code screen that hands sending the code, logging in and phone validation to
 * a LoginPresenter and acts as that presenter's view. The presenter pulls input through getPhone
 * and getCode. It pushes state back through showLoading, showSendingCode, startCountdown,
 * showPhoneError and onUserInfoLoaded. initData must run before any code is sent, because it
 * creates the countdown timer that startCountdown starts and onDestroyView cancels. After login,
 * onUserInfoLoaded picks the next screen from the cached user status and the stored guide
 * preferences.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.GuideActivity;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.presenter.LoginPresenter;
import com.mivoro.android.suipaoandroid.view.LoginView2;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.CodeCountDownTimer;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 注册或者登录 界面
 */

public class LoginOrRegisterFragment extends BaseFragment implements LoginView2 {

    /**
     * Shown by showPhoneError() and hidden again whenever the phone field gains focus or is left
     * empty.
     */
    @Bind(R.id.tv_error_warn)
    TextView tvErrorWarn;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;

    private CodeCountDownTimer timer;
    private String appVersion;

    /**
     * The base class keeps the returned object in presenter, which the click and focus handlers
     * cast back to LoginPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    public static LoginOrRegisterFragment newInstance() {
        Bundle bundle = new Bundle();
        LoginOrRegisterFragment fragment = new LoginOrRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_register_or_login;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("手机验证").build();
        // 60000 ms total with a 1000 ms tick gives 60 ticks on tvSendAuthCode. It must exist
        // before startCountdown() is called, so initData has to run before any code is sent.
        timer = new CodeCountDownTimer(60000, 1000, tvSendAuthCode, getContext());
    }


    @Override
    public void loadData() {
        //输入手机号监听
        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus clears any old error. Losing focus with text asks the presenter to
                // check the number, which may call showPhoneError. Losing it while empty just
                // hides the warning.
                if (b) {
                    tvErrorWarn.setVisibility(View.GONE);
                } else {
                    boolean rvNum = ObjectUtils.isNotEmpty(etPhoneNum);
                    if (rvNum) {
                        if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                            ((LoginPresenter) presenter).onPhoneInput(etPhoneNum.getText().toString());
                        } else {
                            tvErrorWarn.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sending the code and logging in both go to the presenter, which reads the input back through
     * getPhone() and getCode().
     */
    @OnClick({R.id.tv_send_auth_code, R.id.tv_send_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                ((LoginPresenter) presenter).sendCode();
                break;
            case R.id.tv_send_login:
                ((LoginPresenter) presenter).login();
                break;
            case R.id.tv_agreement:
                startFragment(HotWebFragment.newInstance("用户协议", "http://wap.fitness.example/html/protocol_user.html"));
                break;
        }
    }


    @Override
    public String getPhone() {
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getCode() {
        return etAuthCode.getText().toString();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String meg) {
        ToastUtils.showToast(MyApplication.getInstance(), meg);
    }

    @Override
    public void startCountdown() {
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // timer stays null if initData never ran; otherwise it is cancelled before the base
        // teardown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void showSendingCode() {
        // Disabled while the request is in flight so a second tap cannot send another code;
        // hideSendingCode enables it again.
        tvSendAuthCode.setEnabled(false);
    }

    @Override
    public void hideSendingCode() {
        tvSendAuthCode.setEnabled(true);
    }

    @Override
    public void onUserInfoLoaded() {
        // Routes by the cached user's status. An empty record goes straight to Main2Activity, and
        // status 1 marks a first login and opens SexBornFragment. Status 2 goes through the guide
        // check below, and any other status leaves the screen where it is.
        UserInfoBean.DataBean infoBean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(infoBean)) {
            if (infoBean.getStatus() == 1) {//跳转到性别
                PrefsUtils.putValue(activity, "isFirst", true);//首次登录
                startFragment(SexBornFragment.newInstance());
            } else if (infoBean.getStatus() == 2) {
                try {
                    // If the package lookup fails, appVersion keeps whatever it held before, which
                    // is null on first use. Both guide branches below are then skipped in favour
                    // of the main screen.
                    appVersion = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // guide holds the last versionName the guide was shown for and defaults to "0".
                // guideFirst records whether the one-time guide for 2.2.01 is still pending.
                String guide = (String) PrefsUtils.getValue(MyApplication.getInstance(), "guide", "0");
                boolean times = (boolean) PrefsUtils.getValue(MyApplication.getInstance(), "guideFirst", true);
                // Example: versionName 2.2.01 with guideFirst still true shows the guide once and
                // clears the flag. On the next login guide already equals 2.2.01, so the else
                // branch opens the main screen.
                if (ObjectUtils.isNotEmpty(appVersion) && appVersion.equals("2.2.01") && times) {
                    PrefsUtils.putValue(MyApplication.getInstance(), "guide", appVersion);
                    PrefsUtils.putValue(MyApplication.getInstance(), "guideFirst", false);
                    startActivity(new Intent(activity, GuideActivity.class));
                    finishActivity();
                } else if (ObjectUtils.isNotEmpty(appVersion) && !appVersion.equals(guide)) {
                    PrefsUtils.putValue(MyApplication.getInstance(), "guide", appVersion);
                    startActivity(new Intent(activity, GuideActivity.class));
                    finishActivity();
                } else {
                    // isFirst false marks a returning user; the status 1 branch sets it true
                    // instead.
                    PrefsUtils.putValue(activity, "isFirst", false);
                    Main2Activity.launch(activity);
                    finishActivity();
                }
            }
        } else {
            Main2Activity.launch(activity);
            finishActivity();
        }
    }

    public void onRegisterSuccess() {

    }

    public void onLoginSuccess() {

    }

    @Override
    public void showPhoneError() {
        tvErrorWarn.setVisibility(View.VISIBLE);
    }
}
