/*
 * Message detail screen: gives the message id and switches between loading, content and error
 * states.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 消息详情页面 View 接口
 */
public interface MessageDetailedView {

    void showLoadingView();

    void showContent();

    void showError(String msg);

    void onComplete();

    String getMessageId();

    void setMessageTitle(String title);
}
