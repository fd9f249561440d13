/*
 * Screen contract for a loading indicator that can be shown and hidden, plus a message.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 加载页面 View 接口
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);
}
