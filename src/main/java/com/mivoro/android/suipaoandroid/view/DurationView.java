package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.DurationBean;

import java.util.List;

public interface DurationView {
    void showLoading();

    void showDayDurations(List<DurationBean.DataBean> dataBeans);

    void showMessage(String msgERROR);

    void hideLoading();

    /**
     * Same element type as showDayDurations; pages can go to either method.
     */
    void showNightDurations(List<DurationBean.DataBean> dataBeans);

    void onPaid();

    void onRunStarted();
}
