/*
 * Screen contract for recharge records with a RechargeRecord2Adapter; besides stopRefreshing it
 * has separate calls to end a refresh and a load-more.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.RechargeRecord2Adapter;

public interface RechargeRecordView {
    void showLoading();

    void setAdapter(RechargeRecord2Adapter mAdapter);

    void showMessage(String msgERROR);

    void hideLoading();

    void showEmpty();

    void stopRefreshing();

    void finishRefresh();

    void finishLoadMore();
}
