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
     * Carries the pay state, the type, the sn and the duration id together in one call.
     */
    void showRechargeResult(int payState, int type, String sn, String durationId);

    void showStartFailed();

    void finishView();

    void onRunStarted(String sn);

    String getRechargeId();

    double getMoney();

    String getDurationId();

    String getSn();

    int getType();
}
