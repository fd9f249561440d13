package com.mivoro.android.suipaoandroid.view;

/**
 * 主页面 View 接口
 */
public interface MainRootView {

    void showLoading();

    void dismissLoading();

    void showToast(String msg);

    void onStopCostSuccess();

    void resetCostState();
}
