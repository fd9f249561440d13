package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Sum of the unused red packets, a/redPacket/getRedPacket.
 */
public class NotUseRadBean {

    private double data;

    public static NotUseRadBean objectFromData(String str) {
        return new Gson().fromJson(str, NotUseRadBean.class);
    }

    public double getData() { return data; }
}
