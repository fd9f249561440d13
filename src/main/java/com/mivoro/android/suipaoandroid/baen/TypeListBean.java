/*
 * Parses the JSON list of article classes with Gson; each class is an id and a name.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Article classes of v1/articleClass/list.
 */
public class TypeListBean {

    private List<DataBean> data;

    public static TypeListBean objectFromData(String str) {
        return new Gson().fromJson(str, TypeListBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;

        /**
         * Each getter returns null for an entry whose JSON lacks that key.
         */
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
