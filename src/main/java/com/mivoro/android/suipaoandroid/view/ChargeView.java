/*
 * Screen contract for loading, messages, a saved-target callback, target progress as a percent
 * plus range text, and a date-range getter.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 充值页面 View 接口
 */
public interface ChargeView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onTargetSaved();

    void showTargetProgress(int percent, String range);

    String getDateRange();
}
