package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.LastRunendBean;
import com.mivoro.android.suipaoandroid.baen.RunendCountBean;
import com.mivoro.android.suipaoandroid.baen.RunendMonthResultBean;

import java.util.List;

/**
 * 运动统计页面 View 接口
 */
public interface SportCountView {

    void showLastRun(LastRunendBean.DataBean lastRunend);

    void showWeekRecords(List<RunendCountBean.DataBean> records);

    void drawMonthChart(List<RunendCountBean.DataBean> records);

    void showMonthResult(RunendMonthResultBean.DataBean result);

    void showEmptyState();
}
