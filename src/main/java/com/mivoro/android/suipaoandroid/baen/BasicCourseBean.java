/*
 * Gson model with two levels: a list of video types, each carrying its own list of videos.
 * objectFromData parses the whole tree in one call.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Basic video types with their videos, a/basicsVideo/videoList.
 */
public class BasicCourseBean {

    private List<DataBean> data;

    public static BasicCourseBean objectFromData(String str) {
        return new Gson().fromJson(str, BasicCourseBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String typeName;
        /**
         * Nested list parsed together with its type; null when the type has no basicsVideos key.
         */
        private List<BasicsVideosBean> basicsVideos;

        public String getId() { return id; }
        public String getTypeName() { return typeName; }
        public List<BasicsVideosBean> getBasicsVideos() { return basicsVideos; }

        public static class BasicsVideosBean {
            private String id;
            private String title;
            private String picture;
            private String application;
            private String address;
            /**
             * The duration number is kept exactly as the server sent it.
             */
            private int duration;
            /**
             * The collect and attention statuses are raw ints and default to 0 when missing; the
             * code that reads them decides what each value means.
             */
            private int collectStatus;
            private int attentionStatus;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getPicture() { return picture; }
            public String getApplication() { return application; }
            public String getAddress() { return address; }
            public int getDuration() { return duration; }
            public int getCollectStatus() { return collectStatus; }
            public int getAttentionStatus() { return attentionStatus; }
        }
    }
}
