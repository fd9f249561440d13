package com.mivoro.android.suipaoandroid.contract;

/**
 * 其他问题 反馈页面 View 接口
 */
public interface BootFailureView {

    void showLoading();

    void hideLoading();

    void showFeedbackDialog();

    String getCostCode();

    String getTypeCode();

    String getTypeName();

    String getProblemDescription();

    void showMessage(String msg);
}
