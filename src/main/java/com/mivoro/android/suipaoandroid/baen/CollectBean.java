/*
 * Plain model with no parser and no outer field. Its DataBean has private fields and only getters,
 * so reflection-based parsing is the only way to fill them.
 */
package com.mivoro.android.suipaoandroid.baen;

/**
 * A collected item as CollectVideoAdapter shows it.
 */
public class CollectBean {

    /**
     * Holds fields for both kinds of collected item; whichever fields the JSON lacks stay null, or
     * 0 for duration.
     */
    public static class DataBean {
        private String coachName;
        private String roomName;
        private String recordPicture;
        private String title;
        private String typeName;
        private String videoPicture;
        private int duration;

        public String getCoachName() { return coachName; }
        public String getRoomName() { return roomName; }
        public String getRecordPicture() { return recordPicture; }
        public String getTitle() { return title; }
        public String getTypeName() { return typeName; }
        public String getVideoPicture() { return videoPicture; }
        public int getDuration() { return duration; }
    }
}
