/*
 * Duration choice screen: loading, content and empty states, and the list of durations as an
 * adapter.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.DurationListAdapter;

/**
 * 选择时长页面 View 接口
 */
public interface SelectDurationView {

    void showLoading();

    void showContent();

    void showEmpty();

    void showDurations(DurationListAdapter durationListAdapter);
}
