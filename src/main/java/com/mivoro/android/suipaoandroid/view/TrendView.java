/*
 * Body fat trend screen: loading and error states, and the trend data points to show as a list.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.FatTrendBean;

import java.util.List;

/**
 * 体脂趋势页面 View 接口
 */
public interface TrendView {

    void showTrendLoading();

    void showTrendError();

    void showTrendData(List<FatTrendBean.DataBean> list);
}
