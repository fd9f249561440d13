package com.mivoro.android.suipaoandroid.view;

/**
 * 设置页面 View 接口
 */
public interface SettingsView {

    // ==================== Loading States ====================
    void showLoading();
    void hideLoading();

    // ==================== Actions ====================
    void onNotRunning();
    /**
     * Message text is passed in ready to show; the view does no formatting.
     */
    void showMessage(String message);

    // ==================== Input ====================
    String getSn();
    void onStopped();

    // ==================== Button State ====================
    void enableButton();
    /**
     * Restarts the usage timer.
     */
    void restartTimer();
}
