/*
 * Parses the JSON list of subjects with Gson; each subject is an id, title, cover image and
 * explanation text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Subjects of v1/article/list.
 */
public class SubjectListBean {

    private List<DataBean> data;

    public static SubjectListBean objectFromData(String str) {
        return new Gson().fromJson(str, SubjectListBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private String coverImg;
        /**
         * Null for any subject whose JSON lacks the key, so display code must allow for it.
         */
        private String explain;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCoverImg() { return coverImg; }
        public String getExplain() { return explain; }
    }
}
