package com.mivoro.android.suipaoandroid.view;

/**
 * 保险信息页面 View 接口
 */
public interface InsuranceView {

    String getUserName();

    String getUserCardId();

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void onSaveSuccess();
}
