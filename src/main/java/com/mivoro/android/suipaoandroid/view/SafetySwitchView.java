package com.mivoro.android.suipaoandroid.view;

/**
 * 安全开关异常 反馈页面 View 接口
 */
public interface SafetySwitchView {

    void showLoading();

    void hideLoading();

    void showFeedbackDialog();

    String getCostCode();

    String getAbnormalTypeCode();

    String getAbnormalTypeName();

    String getDescription();

    void showToast(String message);
}
