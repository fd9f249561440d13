package com.mivoro.android.suipaoandroid.view;

/**
 * 提现页面 View 接口
 */
public interface WithdrawView {

    void showMessage(String msg);

    void onSaved();

    /**
     * The name and the ID card number are read back from the screen as text.
     */
    String getName();

    String getIdCard();

    void showLoading();

    void hideLoading();
}
