/*
 * Run record screen: receives its records as a ready adapter, shows loading, empty or error
 * states, stops refreshing and shows toasts.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.RunRecordListAdapter;

/**
 * 跑步记录页面 View 接口
 */
public interface RunRecordListView {

    void showRecords(RunRecordListAdapter adapter);

    void showLoading();

    void showEmpty();

    void showError();

    void stopRefresh();

    void showToast(String message);
}
