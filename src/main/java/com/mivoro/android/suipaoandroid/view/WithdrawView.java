package com.mivoro.android.suipaoandroid.view;

/**
 * 提现页面 View 接口
 */
public interface WithdrawView {

    void showMessage(String msg);

    void finishView();

    /**
     * The amount is read back as text, not as a number.
     */
    String getAmount();

    String getAccount();

    void showSuccess();

    void showFailure();
}
