/*
 * Parses a server reply of one user's activity summary. A Gson envelope with success, code and
 * onlyData wraps a single DataBean. The DataBean mixes several groups of figures: the last
 * session, running totals, this week, money totals, the latest body readings, and a target with a
 * day count. Their numeric types differ (steps, mileage and durations are int; calories and money
 * are mostly double), so a value read into the wrong type or a JSON key renamed on one side breaks
 * parsing or loses data.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeWeekBean {

    private boolean success;
    private int code;
    /**
     * A single object, not a list; a reply whose data is an array makes Gson throw.
     */
    private DataBean data;
    private boolean onlyData;

    /**
     * Builds a new Gson per call. A null input yields null.
     */
    public static HomeWeekBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeWeekBean.class);
    }

    /**
     * Parses an array of whole replies. The TypeToken subclass keeps the element type that erasure
     * would drop.
     */
    public static List<HomeWeekBean> arrayLastRunendBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<HomeWeekBean>>() {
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
     * Gson fills these fields by their exact names. Any field missing from the JSON keeps its
     * default of 0, 0.0 or null.
     */
    public static class DataBean {

        private String id;
        private String userId;
        /**
         * The last-session figures (lastMileage, lastStep, lastCal and lastDuration) are scattered
         * through the list. All are int except lastCal, which is double.
         */
        private int lastMileage;
        private int totalStep;
        /**
         * Totals of mileage and steps are int, while totalCal is double. A fractional JSON value
         * such as 12.5 for an int field makes Gson throw instead of rounding.
         */
        private int totalMileage;
        private double totalCal;
        private int lastStep;
        private double lastCal;
        private int lastDuration;
        /**
         * Use count and use duration, both int.
         */
        private int useNum;
        private int useDuration;
        /**
         * The recharge, cost and gift totals are doubles. Sums such as 0.1 plus 0.2 may not print
         * exactly, so format them before display.
         */
        private double totalRecharge;
        private double totalCost;
        /**
         * Gson matches the JSON key to this exact field name, totalGitft, so the key must carry
         * the same spelling.
         */
        private double totalGitft;
        /**
         * Latest body readings. lastBasalMetabolism is int here, while the DataBean rows of
         * BodyHealthyBean and MyFatListBean hold basal metabolism as double, so a fractional value
         * fails to parse here.
         */
        private double lastBodyScore;
        private double lastFatRate;
        private double lastBmi;
        private int lastBasalMetabolism;
        /**
         * target and runDays are both int; each is 0 when absent.
         */
        private int target;
        private int runDays;
        /**
         * totalDuration belongs with the totals above even though it is declared here.
         */
        private int totalDuration;
        /**
         * All week figures are int, including weekCal, whereas totalCal and lastCal are double. A
         * weekly calorie value of 350.7 therefore fails to parse.
         */
        private int weekStep;
        private int weekMileage;
        private int weekDuration;
        private int weekCal;

        /**
         * Parses the summary object on its own, without the envelope.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Parses a bare array of summaries with the same TypeToken approach.
         */
        public static List<DataBean> arrayLastRunendBeanFromData(String str) {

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(int totalMileage) {
            this.totalMileage = totalMileage;
        }

        public int getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(int totalStep) {
            this.totalStep = totalStep;
        }

        public double getTotalCal() {
            return totalCal;
        }

        public void setTotalCal(double totalCal) {
            this.totalCal = totalCal;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public double getLastBodyScore() {
            return lastBodyScore;
        }

        public void setLastBodyScore(double lastBodyScore) {
            this.lastBodyScore = lastBodyScore;
        }

        public double getLastBmi() {
            return lastBmi;
        }

        public void setLastBmi(double lastBmi) {
            this.lastBmi = lastBmi;
        }

        public double getLastFatRate() {
            return lastFatRate;
        }

        public void setLastFatRate(double lastFatRate) {
            this.lastFatRate = lastFatRate;
        }

        public int getLastBasalMetabolism() {
            return lastBasalMetabolism;
        }

        public void setLastBasalMetabolism(int lastBasalMetabolism) {
            this.lastBasalMetabolism = lastBasalMetabolism;
        }

        public int getLastMileage() {
            return lastMileage;
        }

        public void setLastMileage(int lastMileage) {
            this.lastMileage = lastMileage;
        }

        public int getLastStep() {
            return lastStep;
        }

        public void setLastStep(int lastStep) {
            this.lastStep = lastStep;
        }

        public double getLastCal() {
            return lastCal;
        }

        public void setLastCal(double lastCal) {
            this.lastCal = lastCal;
        }

        public int getLastDuration() {
            return lastDuration;
        }

        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public int getUseDuration() {
            return useDuration;
        }

        public void setUseDuration(int useDuration) {
            this.useDuration = useDuration;
        }

        public double getTotalRecharge() {
            return totalRecharge;
        }

        public void setTotalRecharge(double totalRecharge) {
            this.totalRecharge = totalRecharge;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public double getTotalGitft() {
            return totalGitft;
        }

        public void setTotalGitft(double totalGitft) {
            this.totalGitft = totalGitft;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public int getRunDays() {
            return runDays;
        }

        public void setRunDays(int runDays) {
            this.runDays = runDays;
        }

        public int getWeekStep() {
            return weekStep;
        }

        public void setWeekStep(int weekStep) {
            this.weekStep = weekStep;
        }

        public int getWeekDuration() {
            return weekDuration;
        }

        public void setWeekDuration(int weekDuration) {
            this.weekDuration = weekDuration;
        }

        public int getWeekMileage() {
            return weekMileage;
        }

        public void setWeekMileage(int weekMileage) {
            this.weekMileage = weekMileage;
        }

        public int getWeekCal() {
            return weekCal;
        }

        public void setWeekCal(int weekCal) {
            this.weekCal = weekCal;
        }
    }
}
