/*
 * Screen contract for a cost record list driven by a CostRecord2Adapter, with loading, empty and
 * message states and separate calls to end a refresh or a load-more.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.CostRecord2Adapter;

public interface CostRecordView {
    void showLoading();

    void setAdapter(CostRecord2Adapter adapter);

    void showMessage(String msg);

    void hideLoading();

    void showEmpty();

    void stopRefreshing();

    void finishLoadMore();

    void finishRefresh();
}
