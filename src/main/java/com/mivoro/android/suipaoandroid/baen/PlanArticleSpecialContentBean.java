/*
 * Parses the JSON content of one article with Gson: its id, body text, source and an int collect
 * status.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Article of a plan or special, v1/article/view.
 */
public class PlanArticleSpecialContentBean {

    private DataBean data;

    public static PlanArticleSpecialContentBean objectFromData(String str) {
        return new Gson().fromJson(str, PlanArticleSpecialContentBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String content;
        private String source;
        /**
         * An int that Gson sets to 0 when the key is missing, so a missing status looks like a
         * sent 0.
         */
        private int collectStatus;

        public String getId() { return id; }
        public String getContent() { return content; }
        public String getSource() { return source; }
        public int getCollectStatus() { return collectStatus; }
    }
}
