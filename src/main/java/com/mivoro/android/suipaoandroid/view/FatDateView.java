/*
 * Screen contract for a dated fat-record list: loading, the FatDateBean entries, an empty state, a
 * reload request and an error message.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.FatDateBean;

import java.util.List;

public interface FatDateView {

    void showLoading();

    void hideLoading();

    void showFatDates(List<FatDateBean.DataBean> data);

    void showEmpty();

    void refreshData();

    void showError(String message);
}
