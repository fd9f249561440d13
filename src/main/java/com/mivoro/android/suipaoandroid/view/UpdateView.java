package com.mivoro.android.suipaoandroid.view;

/**
 * 版本更新页面 View 接口
 */
public interface UpdateView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onUpdateComplete();

    /**
     * Height and weight are both read back from the screen as Strings.
     */
    String getHeight();

    String getWeight();
}
