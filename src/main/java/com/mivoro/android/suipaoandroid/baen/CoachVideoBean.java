/*
 * Gson model shared by two responses. One fills the coach fields with liveRecords, the other fills
 * basicsVideos. Fields the current JSON lacks stay null, so a caller must check the list it
 * expects before using it.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * A coach with records (a/coach/coachVideoList) or a type with videos (a/basicsVideo/videoListByType).
 */
public class CoachVideoBean {

    private DataBean data;

    public static CoachVideoBean objectFromData(String str) {
        return new Gson().fromJson(str, CoachVideoBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String headPhoto;
        private String coachName;
        private String description;
        /**
         * Null unless the response carried live records.
         */
        private List<LiveRecords> liveRecords;
        /**
         * Null unless the response carried videos.
         */
        private List<BasicsVideosBean> basicsVideos;

        public String getHeadPhoto() { return headPhoto; }
        public String getCoachName() { return coachName; }
        public String getDescription() { return description; }
        public List<LiveRecords> getLiveRecords() { return liveRecords; }
        public List<BasicsVideosBean> getBasicsVideos() { return basicsVideos; }

        public static class LiveRecords {
            private String id;
            private String headline;
            private String describe;
            private String picture;
            private String replayUrl;
            private String coachId;
            private String roomName;
            /**
             * needVip is an int that defaults to 0 when the key is missing.
             */
            private int needVip;

            public String getId() { return id; }
            public String getHeadline() { return headline; }
            public String getDescribe() { return describe; }
            public String getPicture() { return picture; }
            public String getReplayUrl() { return replayUrl; }
            public String getCoachId() { return coachId; }
            public String getRoomName() { return roomName; }
            public int getNeedVip() { return needVip; }
        }

        /**
         * Narrower than BasicCourseBean's class of the same name: it has no id and no collect or
         * attention status, so those keys are dropped when parsing.
         */
        public static class BasicsVideosBean {
            private String title;
            private String application;
            private String picture;
            private String address;
            private int duration;

            public String getTitle() { return title; }
            public String getApplication() { return application; }
            public String getPicture() { return picture; }
            public String getAddress() { return address; }
            public int getDuration() { return duration; }
        }
    }
}
