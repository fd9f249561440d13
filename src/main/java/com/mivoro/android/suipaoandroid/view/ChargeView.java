package com.mivoro.android.suipaoandroid.view;

/**
 * 充值页面 View 接口
 */
public interface ChargeView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void finishView();

    /**
     * payType is an int here, while RechargeView.getRechargeId returns a String.
     */
    void showResult(int payType, String result);

    String getSource();
}
