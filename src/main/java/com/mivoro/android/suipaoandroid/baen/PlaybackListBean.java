/*
 * Maps a JSON response for a list of playback records onto plain objects through Gson reflection:
 * PlaybackListBean holds the outer status fields, its nested DataBean holds one category with a
 * list, and each LiveRecordsBean holds one record. Gson matches each JSON key to the field of the
 * same name, so renaming a field silently stops that key from being read. Each level offers a
 * static factory for a single object and one for a JSON array. All three levels create a fresh
 * Gson per call, so they share no state and can be called in any order.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys missing from the JSON leave fields at their Java defaults, so success reads false, code
 * reads 0 and data reads null until a response supplies them.
 */
public class PlaybackListBean {
   /**
    * success : boolean
    * data : {"id":"String","typeName":"String","liveRecords":[{"id":"String","roomNum":"String","playBackTime":int,"roomName":"String","typeId":"String","picture":"String","pictureInfo":"String","coachId":"String","status":int,"address":"String","userNum":int,"praiseNum":int,"attentionNum":int,"collectNum":int,"headline":"String","liveDuration":int,"describe":"String","rtmpPushUrl":"String"}],"status":0}
    * code : int
    * onlyData : boolean
    */

   private boolean success;
   /**
    * Null when the response carries no data object or carries it as JSON null; callers must check
    * before reading getData().getLiveRecords().
    */
   private DataBean data;
   private int code;
   private boolean onlyData;

   /**
    * Parses one JSON object; for a null or empty string Gson returns null rather than an empty
    * bean, and malformed JSON raises a JsonSyntaxException.
    */
   public static PlaybackListBean objectFromData(String str) {

      return new Gson().fromJson(str, PlaybackListBean.class);
   }

   /**
    * Parses a top-level JSON array such as [{...},{...}] into a list with one bean per element, in
    * array order.
    */
   public static List<PlaybackListBean> arrayPointBeanFromData(String str) {

      // The anonymous TypeToken subclass keeps the element type at runtime; passing a plain
      // List.class would make Gson build map objects instead of PlaybackListBean instances.
      Type listType = new TypeToken<ArrayList<PlaybackListBean>>() {
      }.getType();

      return new Gson().fromJson(str, listType);
   }

   public boolean isSuccess() {
      return success;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }

   public DataBean getData() {
      return data;
   }

   public void setData(DataBean data) {
      this.data = data;
   }

   public int getCode() {
      return code;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public boolean isOnlyData() {
      return onlyData;
   }

   public void setOnlyData(boolean onlyData) {
      this.onlyData = onlyData;
   }

   /**
    * Holds one category of records; its status is an int and reads 0 when the key is absent.
    */
   public static class DataBean {
      /**
       * id : String
       * typeName : String
       * liveRecords : [{"id":"String","roomNum":"String","playBackTime":int,"roomName":"String","typeId":"String","picture":"String","pictureInfo":"String","coachId":"String","status":int,"address":"String","userNum":int,"praiseNum":int,"attentionNum":int,"collectNum":int,"headline":"String","liveDuration":int,"describe":"String","rtmpPushUrl":"String"}]
       * status : 0
       */

      private String id;
      private String typeName;
      private int status;
      /**
       * Stays null, not an empty list, when liveRecords is missing, while an empty JSON array []
       * yields an empty list.
       */
      private List<LiveRecordsBean> liveRecords;

      /**
       * Same parsing rules as the outer objectFromData, for a caller that holds only the data
       * object's JSON.
       */
      public static DataBean objectFromData(String str) {

         return new Gson().fromJson(str, DataBean.class);
      }

      public static List<DataBean> arrayPointBeanFromData(String str) {

         Type listType = new TypeToken<ArrayList<DataBean>>() {
         }.getType();

         return new Gson().fromJson(str, listType);
      }

      public String getId() {
         return id;
      }

      public void setId(String id) {
         this.id = id;
      }

      public String getTypeName() {
         return typeName;
      }

      public void setTypeName(String typeName) {
         this.typeName = typeName;
      }

      public int getStatus() {
         return status;
      }

      public void setStatus(int status) {
         this.status = status;
      }

      public List<LiveRecordsBean> getLiveRecords() {
         return liveRecords;
      }

      public void setLiveRecords(List<LiveRecordsBean> liveRecords) {
         this.liveRecords = liveRecords;
      }

      /**
       * One record; besides the keys in the sample below it reads replayUrl, collectStatus,
       * attentionStatus and needVip, which stay null or 0 when the response omits them.
       */
      public static class LiveRecordsBean {
         /**
          * id : String
          * roomNum : String
          * playBackTime : int
          * roomName : String
          * typeId : String
          * picture : String
          * pictureInfo : String
          * coachId : String
          * status : int
          * address : String
          * userNum : int
          * praiseNum : int
          * attentionNum : int
          * collectNum : int
          * headline : String
          * liveDuration : int
          * describe : String
          * rtmpPushUrl : String
          */

         private String id;
         private String roomNum;
         /**
          * Parsed as an int, so a JSON value with a fractional part such as 12.5 makes Gson fail
          * the whole parse instead of rounding.
          */
         private int playBackTime;
         private String roomName;
         private String typeId;
         private String picture;
         private String pictureInfo;
         private String coachId;
         private int status;
         private String address;
         private int userNum;
         private int praiseNum;
         private int attentionNum;
         private int collectNum;
         private String headline;
         private int liveDuration;
         private String describe;
         /**
          * URL fields are kept as plain strings; nothing checks their form while parsing.
          */
         private String rtmpPushUrl;
         private String replayUrl;//回看url
         private int collectStatus;
         private int attentionStatus;
         private int needVip;

         /**
          * Parses a single record object; null or empty input gives null.
          */
         public static LiveRecordsBean objectFromData(String str) {

            return new Gson().fromJson(str, LiveRecordsBean.class);
         }

         /**
          * Parses a bare JSON array of records, independent of the wrapping response.
          */
         public static List<LiveRecordsBean> arrayPointBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<LiveRecordsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
         }

         /**
          * Returns 0 when the record's JSON has no needVip key, so callers cannot tell an absent
          * key from an explicit 0.
          */
         public int getNeedVip() {
            return needVip;
         }

         public void setNeedVip(int needVip) {
            this.needVip = needVip;
         }

         public String getReplayUrl() {
            return replayUrl;
         }

         public void setReplayUrl(String replayUrl) {
            this.replayUrl = replayUrl;
         }

         public int getCollectStatus() {
            return collectStatus;
         }

         public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
         }

         public int getAttentionStatus() {
            return attentionStatus;
         }

         public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
         }

         public int getPlayBackTime() {
            return playBackTime;
         }

         public void setPlayBackTime(int playBackTime) {
            this.playBackTime = playBackTime;
         }

         public String getId() {
            return id;
         }

         public void setId(String id) {
            this.id = id;
         }

         public String getRoomName() {
            return roomName;
         }

         public void setRoomName(String roomName) {
            this.roomName = roomName;
         }

         public String getTypeId() {
            return typeId;
         }

         public void setTypeId(String typeId) {
            this.typeId = typeId;
         }

         public String getCoachId() {
            return coachId;
         }

         public void setCoachId(String coachId) {
            this.coachId = coachId;
         }

         public String getAddress() {
            return address;
         }

         public void setAddress(String address) {
            this.address = address;
         }

         public int getUserNum() {
            return userNum;
         }

         public void setUserNum(int userNum) {
            this.userNum = userNum;
         }

         public int getPraiseNum() {
            return praiseNum;
         }

         public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
         }

         public String getRoomNum() {
            return roomNum;
         }

         public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
         }

         public int getCollectNum() {
            return collectNum;
         }

         public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
         }

         public int getAttentionNum() {
            return attentionNum;
         }

         public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
         }

         public int getLiveDuration() {
            return liveDuration;
         }

         public void setLiveDuration(int liveDuration) {
            this.liveDuration = liveDuration;
         }

         public String getDescribe() {
            return describe;
         }

         public void setDescribe(String describe) {
            this.describe = describe;
         }

         public String getHeadline() {
            return headline;
         }

         public void setHeadline(String headline) {
            this.headline = headline;
         }

         public String getPicture() {
            return picture;
         }

         public void setPicture(String picture) {
            this.picture = picture;
         }

         public String getPictureInfo() {
            return pictureInfo;
         }

         public void setPictureInfo(String pictureInfo) {
            this.pictureInfo = pictureInfo;
         }

         public int getStatus() {
            return status;
         }

         public void setStatus(int status) {
            this.status = status;
         }

         public String getRtmpPushUrl() {
            return rtmpPushUrl;
         }

         /**
          * Setters only change this in-memory copy; nothing in this class serializes the bean
          * again.
          */
         public void setRtmpPushUrl(String rtmpPushUrl) {
            this.rtmpPushUrl = rtmpPushUrl;
         }
      }
   }
}
