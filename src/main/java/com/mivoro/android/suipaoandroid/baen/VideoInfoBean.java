/*
 * Holds a video detail response read from JSON by Gson: objectFromData fills the data object by
 * matching field names to keys, including a nested list of move entries; only getters exist, so
 * values come only from parsing.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Playback or video of a/liveRecord/view and a/basicsVideo/view.
 */
public class VideoInfoBean {

    private DataBean data;

    public static VideoInfoBean objectFromData(String str) {
        // Builds a new Gson per call; malformed JSON makes it throw, and absent keys leave fields
        // null or 0.
        return new Gson().fromJson(str, VideoInfoBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String coachId;
        private String describe;
        private String result;
        private String application;
        private String headPhoto;
        private String coachName;
        private String description;
        /**
         * 0 here also means the key was absent, since Gson leaves missing ints at their default.
         */
        private int collectStatus;
        private int attentionStatus;
        private List<LiveMoveResolvesBean> liveMoveResolves;

        public String getId() { return id; }
        public String getCoachId() { return coachId; }
        public String getDescribe() { return describe; }
        public String getResult() { return result; }
        public String getApplication() { return application; }
        public String getHeadPhoto() { return headPhoto; }
        public String getCoachName() { return coachName; }
        public String getDescription() { return description; }
        public int getCollectStatus() { return collectStatus; }
        public int getAttentionStatus() { return attentionStatus; }
        public List<LiveMoveResolvesBean> getLiveMoveResolves() { return liveMoveResolves; }

        public static class LiveMoveResolvesBean {
            /**
             * Values stay strings as the JSON gives them; nothing here converts them to numbers.
             */
            private String move;
            private String speed;
            private String slope;
            private String duration;

            public String getMove() { return move; }
            public String getSpeed() { return speed; }
            public String getSlope() { return slope; }
            public String getDuration() { return duration; }
        }
    }
}
