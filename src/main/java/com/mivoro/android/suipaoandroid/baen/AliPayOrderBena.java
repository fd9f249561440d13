/*
 * Gson wrapper whose data field holds the payment order as one plain string.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Alipay order string of a/orderIn/toPay (payType 1).
 */
public class AliPayOrderBena {

    private String data;

    public static AliPayOrderBena objectFromData(String str) {
        return new Gson().fromJson(str, AliPayOrderBena.class);
    }

    /**
     * Null when the response has no data.
     */
    public String getData() { return data; }
}
