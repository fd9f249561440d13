/*
 * Start-billing screen: gives the sn and duration id, and is told of success, error or failure.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 开始计费页面 View 接口
 */
public interface StartCostView {

    void onStartSuccess();

    void showStartError();

    void showStartFailure();

    String getSn();

    String getDurationId();
}
