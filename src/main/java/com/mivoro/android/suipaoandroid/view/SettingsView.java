package com.mivoro.android.suipaoandroid.view;

/**
 * 设置页面 View 接口
 */
public interface SettingsView {

    // ==================== Loading States ====================
    void showLoading();
    void hideLoading();

    // ==================== Actions ====================
    void showDialog();
    /**
     * Message text is passed in ready to show; the view does no formatting.
     */
    void showMessage(String message);

    // ==================== Input ====================
    String getInputText();
    void clearInput();

    // ==================== Button State ====================
    void enableButton();
    /**
     * enableButton and disableButton are separate calls, so every state change needs its own call.
     */
    void disableButton();
}
