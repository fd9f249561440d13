/*
 * Parses the JSON list of recharge options with Gson; each option has an id and two amounts as
 * text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Recharge items of a/recharge/list.
 */
public class RechargeListBean {

    private List<DataBean> data;

    public static RechargeListBean objectFromData(String str) {
        return new Gson().fromJson(str, RechargeListBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        /**
         * Both amounts are text; Gson stores a JSON number here as its literal digits, so parse
         * them before any arithmetic.
         */
        private String recharge;
        private String reward;

        public String getId() { return id; }
        public String getRecharge() { return recharge; }
        public String getReward() { return reward; }
    }
}
