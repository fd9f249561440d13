package com.mivoro.android.suipaoandroid.view;

/**
 * 账号页面 View 接口
 */
public interface AccountView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void clearInput();

    String getPhone();

    String getCode();

    /**
     * Every input is read back as a String.
     */
    String getName2();

    String getPassword();
}
