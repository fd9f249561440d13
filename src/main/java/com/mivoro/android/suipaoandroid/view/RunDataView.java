package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.RunDataBean;

import java.util.List;

public interface RunDataView {
    void showLoading();

    /**
     * showRunData takes one entry; showRunList and appendRunList take lists of the same type.
     */
    void showRunData(RunDataBean.DataBean data);

    void showRunList(List<RunDataBean.DataBean> result);

    void showMessage(String msg);

    void setChartSelectable(boolean selectable);

    void hideLoading();

    void appendRunList(List<RunDataBean.DataBean> result);

    void showEmpty();

    /**
     * The period type ("day", "week" or "month") is read back from the screen as a String.
     */
    String getPeriodType();
}
