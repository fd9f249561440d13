package com.mivoro.android.suipaoandroid.view;

/**
 * 开不了机 反馈页面 View 接口
 */
public interface BootFailureView {

    void showLoading();

    void hideLoading();

    void showFeedbackDialog();

    String getCostCode();

    String getFaultCode();

    String getFaultMessage();

    String getDescription();

    void showToast(String message);
}
