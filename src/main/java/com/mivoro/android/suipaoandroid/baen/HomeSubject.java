/*
 * Parses a JSON object whose data member holds one text content string, using Gson.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Article content of v1/article/view.
 */
public class HomeSubject {

    private DataBean data;

    public static HomeSubject objectFromData(String str) {
        return new Gson().fromJson(str, HomeSubject.class);
    }

    /**
     * Null when the JSON has no data member, so check it before calling getContent.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;

        public String getContent() { return content; }
    }
}
