package com.mivoro.android.suipaoandroid.view;

/**
 * 个人资料页面 View 接口. Every value is read back as a String; sex, province, city and area
 * must be integer strings.
 */
public interface ProfileView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void finishEdit();

    String getNickname();

    String getSex();

    String getWeight();

    String getHeight();

    String getProvince();

    String getCity();

    String getArea();

    String getAddrDetail();

    String getBirthday();

    String getIdiograph();
}
