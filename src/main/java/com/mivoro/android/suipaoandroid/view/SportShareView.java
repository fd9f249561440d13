/*
 * Sport share screen: loading, content and retry states, and setters taking steps, calories, time,
 * mean speed and distance as text.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 运动分享页面 View 接口
 */
public interface SportShareView {

    void showContentView();

    void showLoadingView();

    void showRetryView();

    void setStep(String value);

    void setCalorie(String value);

    void setTime(String value);

    void setMeanSpeed(String value);

    void setDistance(String value);
}
