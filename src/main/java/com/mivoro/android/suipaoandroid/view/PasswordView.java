package com.mivoro.android.suipaoandroid.view;

/**
 * 找回密码页面 View 接口
 */
public interface PasswordView {

    String getAccountNumber();

    String getValidateCode();

    String getPassword();

    void showToast(String message);

    void startCountdown();

    void showLoading();

    void hideLoading();

    void showSendingState();

    void showResendState();

    void onPasswordChanged();
}
