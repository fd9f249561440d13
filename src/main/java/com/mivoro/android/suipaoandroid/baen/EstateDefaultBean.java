/*
 * Gson model of one default duration entry, holding its id and price.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Default duration and price of a/duration/getDefault.
 */
public class EstateDefaultBean {

    private DataBean data;

    public static EstateDefaultBean objectFromData(String str) {
        return new Gson().fromJson(str, EstateDefaultBean.class);
    }

    /**
     * Null when the response has no data.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String price;

        public String getId() { return id; }
        public String getPrice() { return price; }
    }
}
