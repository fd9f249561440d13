/*
 * Callbacks a screen implements for loading and empty states, messages, an insurance update and
 * one duration's cost data.
 */
package com.mivoro.android.suipaoandroid.contract;

import com.mivoro.android.suipaoandroid.baen.DurationBean;

/**
 * 支付开始计费页面 View 接口
 */
public interface PayStartCostView {

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void onInsuranceUpdated();

    void showEmpty();

    void showCostData(DurationBean.DataBean dataBean);

    void hideEmpty();
}
