/*
 * Screen contract for a month card list with a MonthCardAdapter, loading, empty and refresh
 * states, and pay enabling or disabling.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.MonthCardAdapter;

public interface MonthCardView {
    void showLoading();

    void setAdapter(MonthCardAdapter mAdapter);

    void showMessage(String msgERROR);

    void hideLoading();

    void showEmpty();

    void stopRefreshing();

    void disablePay();

    void enablePay();
}
