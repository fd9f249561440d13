/*
 * Message list screen: takes the list adapter, switches loading, retry and content states, ends a
 * pull refresh and shows toasts.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.MessageListAdapter;

/**
 * 消息列表页面 View 接口
 */
public interface MessageListView {

    void setAdapter(MessageListAdapter adapter);

    void showLoading();

    void showRetry();

    void showContent();

    void onRefreshComplete();

    void showToast(String msg);
}
