/*
 * Gson model of a list of articles. objectFromData parses the JSON text; there are no setters.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Articles of v1/article/list and v1/article/listByClass.
 */
public class DryColumnCourseBean {

    private List<DataBean> data;

    public static DryColumnCourseBean objectFromData(String str) {
        return new Gson().fromJson(str, DryColumnCourseBean.class);
    }

    /**
     * Null when the response has no data key.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private String coverImg;
        private String explain;
        private String describe;
        /**
         * duration, clicks, type and needVip are ints and read as 0 when the key is missing.
         */
        private int duration;
        private int clicks;
        private int type;
        private int needVip;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCoverImg() { return coverImg; }
        public String getExplain() { return explain; }
        public String getDescribe() { return describe; }
        public int getDuration() { return duration; }
        public int getClicks() { return clicks; }
        public int getType() { return type; }
        public int getNeedVip() { return needVip; }
    }
}
