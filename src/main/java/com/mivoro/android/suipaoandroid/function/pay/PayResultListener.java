/*
 * Callbacks AlipayTask invokes on the main thread, one for each recognised payment status code.
 */
package com.mivoro.android.suipaoandroid.function.pay;

public interface PayResultListener {
    //支付成功
    void onPaySuccess();

    // 支付结果确认中
    void onPayProcessing();

    //支付失败
    void onPayFailed();

    //用户支付取消
    void onPayCancelled();

    // 网络连接出错
    void onNetworkError();

}
