package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.RechargeListBean;

import java.util.List;

/**
 * 充值页面 View 接口
 */
public interface RechargeView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void showRechargeList(List<RechargeListBean.DataBean> data);

    /**
     * Carries payType, a code, a message and a url together in one call.
     */
    void showRechargeResult(int payState, int type, String sn, String durationId);

    void refreshData();

    void finishView();

    void showPrice(String priceText);

    String getPayType();

    /**
     * Money is a double here, while WithdrawView.getAmount returns text.
     */
    double getMoney();

    String getOrderNo();

    String getCardId();

    int getCount();
}
