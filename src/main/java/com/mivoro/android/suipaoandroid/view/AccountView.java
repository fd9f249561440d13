/*
 * Screen contract for loading and message feedback, a submit callback, and getters that read sn,
 * title, type and content back.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 账号页面 View 接口
 */
public interface AccountView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onSubmitted();

    String getSn();

    String getTitle();

    String getType();

    String getContent();
}
