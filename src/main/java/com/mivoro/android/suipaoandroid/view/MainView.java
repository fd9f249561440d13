package com.mivoro.android.suipaoandroid.view;

/**
 * 主页面 View 接口
 */
public interface MainView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void switchTab();

    void onTabSelected();

    /**
     * The current tab is returned as a String, not an index.
     */
    String getCurrentTab();
}
