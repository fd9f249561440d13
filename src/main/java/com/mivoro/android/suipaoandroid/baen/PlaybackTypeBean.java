/*
 * Parses the JSON list of playback types with Gson; each entry is only an id and a type name.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Playback types of a/liveType/list.
 */
public class PlaybackTypeBean {

    private List<DataBean> data;

    public static PlaybackTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, PlaybackTypeBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String typeName;

        /**
         * Both getters return null for an entry whose JSON lacks the key.
         */
        public String getId() { return id; }
        public String getTypeName() { return typeName; }
    }
}
