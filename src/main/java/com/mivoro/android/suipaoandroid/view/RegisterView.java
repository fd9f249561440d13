package com.mivoro.android.suipaoandroid.view;

/**
 * 注册页面 View 接口
 */
public interface RegisterView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    /**
     * Fills both fields in order: phone, then password.
     */
    void fillForm(String phone, String password);

    void showCodeSent(String msg);

    void showError(String msg);
}
