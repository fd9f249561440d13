package com.mivoro.android.suipaoandroid.wxapi;

/**
 * The outcome of a WeChat payment started with WXPay.pay.
 */
public interface WXResultCallback {

    void onSuccess();

    void onCancel();

    /**
     * @param message what went wrong, as WeChat tells it
     */
    void onFailure(String message);
}
