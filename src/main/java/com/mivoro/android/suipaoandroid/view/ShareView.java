package com.mivoro.android.suipaoandroid.view;

/**
 * 分享页面 View 接口
 */
public interface ShareView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onSaved();

    String getBirthday();

    /**
     * getSex returns an int read from the screen.
     */
    int getSex();
}
