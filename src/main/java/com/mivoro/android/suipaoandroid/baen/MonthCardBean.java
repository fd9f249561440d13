/*
 * Parses the JSON list of month card offers with Gson. Each offer has an id, a price, a comment
 * and a time span.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Month cards of a/appMonthcart/list.
 */
public class MonthCardBean {

    private List<DataBean> data;

    public static MonthCardBean objectFromData(String str) {
        return new Gson().fromJson(str, MonthCardBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        /**
         * Held as text. Gson accepts a JSON number here too, storing its literal digits, so
         * arithmetic on it needs parsing first.
         */
        private String price;
        private String comment;
        private int timeSpan;

        public String getId() { return id; }
        public String getPrice() { return price; }
        public String getComment() { return comment; }
        public int getTimeSpan() { return timeSpan; }
    }
}
