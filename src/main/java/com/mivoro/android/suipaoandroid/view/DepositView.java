package com.mivoro.android.suipaoandroid.view;

/**
 * 押金页面 View 接口
 */
public interface DepositView {

    void showToast(String message);
}
