/*
 * Screen contract for start outcomes: start failure, re-enabling start, messages, a run-started
 * callback and openers for recharge or balance deduction.
 */
package com.mivoro.android.suipaoandroid.view;

/**
 * 注册页面 View 接口
 */
public interface RegisterView {

    void showStartFailed();

    void enableStart();

    void showMessage(String msg);

    void openRecharge(String sn, String durationId);

    void openDeductBalance(String sn);

    void onRunStarted(String sn);
}
