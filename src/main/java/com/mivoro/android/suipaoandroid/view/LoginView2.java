package com.mivoro.android.suipaoandroid.view;

/**
 * 登录页面 View 接口 (phone + SMS code)
 */
public interface LoginView2 {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    String getPhone();

    String getCode();

    void showSendingCode();

    void hideSendingCode();

    void startCountdown();

    /**
     * The user info was fetched and stored after login.
     */
    void onUserInfoLoaded();

    void showPhoneError();
}
