package com.mivoro.android.suipaoandroid.view;

/**
 * 主页面 View 接口
 */
public interface MainView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onStopped();

    void onNotRunning();

    /**
     * The sn of the treadmill in use.
     */
    String getSn();
}
