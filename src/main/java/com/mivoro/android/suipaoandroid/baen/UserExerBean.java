/*
 * Maps a JSON response holding one user's exercise and account totals onto objects through Gson
 * reflection: UserExerBean carries the success flag, code and onlyData, and its nested DataBean
 * carries the figures. Each JSON key fills the field of the same name, so renaming a field stops
 * that key from being read without any error. Both classes offer static factories for a single
 * object and for a JSON array. Each factory builds its own Gson, so no state is shared between
 * calls.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Absent keys leave success false, code 0 and data null, so a response with only a code still
 * parses.
 */
public class UserExerBean {

   /**
    * success : boolean
    * data : {"id":"String","userId":"String","totalMileage":double,"totalStep":double,"totalCal":double,"totalDuration":double,"lastEndTime":"String","lastStartTime":"String","lastDuration":0,"lastCal":0,"lastStep":0,"lastMileage":0,"lastBasalMetabolism":0,"lastFatRate":0,"lastBmi":0,"lastBodyScore":0,"useDuration":0,"useNum":0,"totalGitft":double,"totalCost":double,"totalRecharge":double,"weekCal":0,"weekMileage":0,"weekDuration":0,"weekStep":0,"runDays":0,"target":0}
    * code : int
    * onlyData : boolean
    */

   private boolean success;
   /**
    * Null when the response has no data key; check it before calling any DataBean getter.
    */
   private DataBean data;
   private int code;
   private boolean onlyData;

   /**
    * Returns null for a null or empty string and throws JsonSyntaxException for malformed JSON;
    * the cast does not change the result.
    */
   public static UserExerBean objectFromData(String str) {

      return (UserExerBean)new Gson().fromJson(str, UserExerBean.class);
   }

   /**
    * The TypeToken subclass keeps ArrayList<UserExerBean> at runtime, so each array element
    * becomes a UserExerBean rather than a map.
    */
   public static List<UserExerBean> arrayPointBeanFromData(String str) {

      Type listType = new TypeToken<ArrayList<UserExerBean>>(){}.getType();

      // Returns null for null or empty input, like objectFromData.
      return (List<UserExerBean>) new Gson().fromJson(str, listType);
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
    * Every numeric field is a double, so JSON integers such as 0 and decimals such as 3.75 both
    * parse; an int field would make Gson reject 3.75 and fail the whole object.
    */
   public static class DataBean {
      /**
       * id : String
       * userId : String
       * totalMileage : double
       * totalStep : double
       * totalCal : double
       * totalDuration : double
       * lastEndTime : String
       * lastStartTime : String
       * lastDuration : 0
       * lastCal : 0
       * lastStep : 0
       * lastMileage : 0
       * lastBasalMetabolism : 0
       * lastFatRate : 0
       * lastBmi : 0
       * lastBodyScore : 0
       * useDuration : 0
       * useNum : 0
       * totalGitft : double
       * totalCost : double
       * totalRecharge : double
       * weekCal : 0
       * weekMileage : 0
       * weekDuration : 0
       * weekStep : 0
       * runDays : 0
       * target : 0
       */

      private String id;
      private String userId;
      private double totalMileage;
      /**
       * Counts such as steps arrive as double too, so 1200 in the JSON reads back as 1200.0 and
       * callers converting to int must cast.
       */
      private double totalStep;
      private double totalCal;
      private double totalDuration;
      /**
       * Times are kept as the raw strings from the response; no date parsing happens here, so
       * callers must parse them in whatever format the JSON uses.
       */
      private String lastEndTime;
      private String lastStartTime;
      /**
       * Fields from here to target default to 0.0 when their key is missing, so a zero cannot be
       * told apart from an omitted value.
       */
      private double lastDuration;
      private double lastCal;
      private double lastStep;
      private double lastMileage;
      private double lastBasalMetabolism;
      private double lastFatRate;
      private double lastBmi;
      private double lastBodyScore;
      private double useDuration;
      private double useNum;
      /**
       * Gson matches the key totalGitft character for character, so this field name must stay
       * identical to the key in the JSON.
       */
      private double totalGitft;
      private double totalCost;
      private double totalRecharge;
      private double weekCal;
      private double weekMileage;
      private double weekDuration;
      private double weekStep;
      /**
       * A whole number of days still comes back as a double, so 5 in the JSON reads as 5.0.
       */
      private double runDays;
      private double target;

      /**
       * Parses the data object alone; null or empty input gives null.
       */
      public static DataBean objectFromData(String str) {

         return (DataBean)new Gson().fromJson(str, DataBean.class);
      }

      /**
       * Parses a top-level JSON array of data objects, one element per entry, keeping array order.
       */
      public static List<DataBean> arrayPointBeanFromData(String str) {

         Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

         return (List<DataBean>) new Gson().fromJson(str, listType);
      }

      public String getId() {
         return id;
      }

      public void setId(String id) {
         this.id = id;
      }

      public String getUserId() {
         return userId;
      }

      public void setUserId(String userId) {
         this.userId = userId;
      }

      public double getTotalMileage() {
         return totalMileage;
      }

      public void setTotalMileage(double totalMileage) {
         this.totalMileage = totalMileage;
      }

      public double getTotalStep() {
         return totalStep;
      }

      public void setTotalStep(double totalStep) {
         this.totalStep = totalStep;
      }

      public double getTotalCal() {
         return totalCal;
      }

      public void setTotalCal(double totalCal) {
         this.totalCal = totalCal;
      }

      public double getTotalDuration() {
         return totalDuration;
      }

      public void setTotalDuration(double totalDuration) {
         this.totalDuration = totalDuration;
      }

      public String getLastEndTime() {
         return lastEndTime;
      }

      public void setLastEndTime(String lastEndTime) {
         this.lastEndTime = lastEndTime;
      }

      public String getLastStartTime() {
         return lastStartTime;
      }

      public void setLastStartTime(String lastStartTime) {
         this.lastStartTime = lastStartTime;
      }

      public double getLastDuration() {
         return lastDuration;
      }

      public void setLastDuration(double lastDuration) {
         this.lastDuration = lastDuration;
      }

      public double getLastCal() {
         return lastCal;
      }

      public void setLastCal(double lastCal) {
         this.lastCal = lastCal;
      }

      public double getLastStep() {
         return lastStep;
      }

      public void setLastStep(double lastStep) {
         this.lastStep = lastStep;
      }

      public double getLastMileage() {
         return lastMileage;
      }

      public void setLastMileage(double lastMileage) {
         this.lastMileage = lastMileage;
      }

      public double getLastBasalMetabolism() {
         return lastBasalMetabolism;
      }

      public void setLastBasalMetabolism(double lastBasalMetabolism) {
         this.lastBasalMetabolism = lastBasalMetabolism;
      }

      public double getLastFatRate() {
         return lastFatRate;
      }

      public void setLastFatRate(double lastFatRate) {
         this.lastFatRate = lastFatRate;
      }

      public double getLastBmi() {
         return lastBmi;
      }

      public void setLastBmi(double lastBmi) {
         this.lastBmi = lastBmi;
      }

      public double getLastBodyScore() {
         return lastBodyScore;
      }

      public void setLastBodyScore(double lastBodyScore) {
         this.lastBodyScore = lastBodyScore;
      }

      public double getUseDuration() {
         return useDuration;
      }

      public void setUseDuration(double useDuration) {
         this.useDuration = useDuration;
      }

      public double getUseNum() {
         return useNum;
      }

      public void setUseNum(double useNum) {
         this.useNum = useNum;
      }

      public double getTotalGitft() {
         return totalGitft;
      }

      public void setTotalGitft(double totalGitft) {
         this.totalGitft = totalGitft;
      }

      public double getTotalCost() {
         return totalCost;
      }

      public void setTotalCost(double totalCost) {
         this.totalCost = totalCost;
      }

      /**
       * Money totals are binary doubles, so a value like 0.1 is stored only approximately and sums
       * of several can show rounding drift.
       */
      public double getTotalRecharge() {
         return totalRecharge;
      }

      public void setTotalRecharge(double totalRecharge) {
         this.totalRecharge = totalRecharge;
      }

      public double getWeekCal() {
         return weekCal;
      }

      public void setWeekCal(double weekCal) {
         this.weekCal = weekCal;
      }

      public double getWeekMileage() {
         return weekMileage;
      }

      public void setWeekMileage(double weekMileage) {
         this.weekMileage = weekMileage;
      }

      public double getWeekDuration() {
         return weekDuration;
      }

      public void setWeekDuration(double weekDuration) {
         this.weekDuration = weekDuration;
      }

      public double getWeekStep() {
         return weekStep;
      }

      public void setWeekStep(double weekStep) {
         this.weekStep = weekStep;
      }

      public double getRunDays() {
         return runDays;
      }

      public void setRunDays(double runDays) {
         this.runDays = runDays;
      }

      /**
       * Returns 0.0 when the response omits target, the same as an explicit zero.
       */
      public double getTarget() {
         return target;
      }

      public void setTarget(double target) {
         this.target = target;
      }
   }
}
