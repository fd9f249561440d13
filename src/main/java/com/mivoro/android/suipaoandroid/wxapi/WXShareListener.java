package com.mivoro.android.suipaoandroid.wxapi;

/**
 * The outcome of a share to WeChat started with WXShare.shareImage.
 */
public interface WXShareListener {

    void onSuccess();

    void onCancel();

    /**
     * @param message what went wrong, as WeChat tells it
     */
    void onFailure(String message);
}
