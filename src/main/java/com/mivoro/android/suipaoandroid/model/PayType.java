package com.mivoro.android.suipaoandroid.model;

/**
 * How an order is paid; the code is sent as "payType" (1 Alipay, 2 WeChat Pay). The balance is
 * paid through its own calls and its code is never sent.
 */
public enum PayType {
    支付宝(1), 微信(2), 余额(3);

    private final int code;

    PayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
