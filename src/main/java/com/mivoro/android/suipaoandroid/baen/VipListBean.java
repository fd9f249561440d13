/*
 * Parses a JSON response whose data is an array of plans, each read by Gson into a DataBean with
 * its amounts as doubles.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * VIP plans of a/vip/list.
 */
public class VipListBean {

    private List<DataBean> data;

    public static VipListBean objectFromData(String str) {
        return new Gson().fromJson(str, VipListBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        /**
         * sale and price are doubles, so amounts like 9.9 carry binary rounding; a missing key
         * reads as 0.0.
         */
        private double sale;
        private double price;
        private int duration;
        private int discount;

        public String getId() { return id; }
        public double getSale() { return sale; }
        public double getPrice() { return price; }
        public int getDuration() { return duration; }
        public int getDiscount() { return discount; }
    }
}
