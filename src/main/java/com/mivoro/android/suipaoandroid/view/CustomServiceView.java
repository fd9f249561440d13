package com.mivoro.android.suipaoandroid.view;

/**
 * 客服页面 View 接口 (the last run)
 */
public interface CustomServiceView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void setTime(String time);

    void setCode(String code);

    void setStartDate(String startDate);
}
