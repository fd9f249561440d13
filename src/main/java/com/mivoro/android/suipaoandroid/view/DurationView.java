package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.DurationBean;

import java.util.List;

public interface DurationView {
    void showLoading();

    void showDurations(List<DurationBean.DataBean> dataBeans);

    void showMessage(String msgERROR);

    void hideLoading();

    /**
     * Same element type as showDurations; pages can go to either method.
     */
    void appendDurations(List<DurationBean.DataBean> dataBeans);

    void showEmpty();

    void stopRefreshing();
}
