/*
 * Screen contract for login and start outcomes: errors, navigation home, a treadmill login
 * callback, and openers for running, recharge or balance deduction keyed by sn.
 */
package com.mivoro.android.suipaoandroid.view;

public interface LoginView {
    void showStartFailed();
    void openDeductBalance(String sn);
    void showPasswordError(String error);
    void showToast(String message);
    void hideProgress();

    void navigateHome();

    void showCodeError(String msgERROR);

    void openRunning(String sn);

    /**
     * Unlike the other openers, openRecharge needs a duration id as well as sn.
     */
    void openRecharge(String sn, String durationId);

    void onRunStarted(String sn);

    void onTreadmillLoggedIn();
}
