/*
 * Parses the JSON content of one of the user's messages with Gson, giving its title, text, and
 * type and status ints.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * The user's message content, a/appUserMessage/view.
 */
public class MyMeassageBean {

    private DataBean data;

    public static MyMeassageBean objectFromData(String str) {
        return new Gson().fromJson(str, MyMeassageBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;
        /**
         * Both default to 0 when their keys are missing, which cannot be told apart from a sent 0.
         */
        private int type;
        private int status;
        private String title;

        public String getContent() { return content; }
        public String getTitle() { return title; }
        public int getType() { return type; }
        public int getStatus() { return status; }
    }
}
