package com.mivoro.android.suipaoandroid.view;

public interface LoginView {
    void showLoading();
    void showPhoneError(String error);
    void showPasswordError(String error);
    void showToast(String message);
    void hideProgress();

    void navigateHome();

    void showCodeError(String msgERROR);

    /**
     * Countdown arrives as a ready-made String, not a number.
     */
    void showCountdown(String s);

    /**
     * Two strings in order: phoneNo first, then phone.
     */
    void fillAccount(String phoneNo, String phone);

    void clearForm(String sn);

    void onTreadmillLoggedIn();
}
