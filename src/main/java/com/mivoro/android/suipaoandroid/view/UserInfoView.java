/*
 * Older profile screen: reads nickname, gender, age and height as strings, and shows loading and
 * toasts.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 个人信息页面 View 接口 (old version)
 */
public interface UserInfoView {

    void showToast(String msg);

    String getNickname();

    String getGender();

    String getAge();

    String getHeight();

    void showLoading();

    void hideLoading();
}
