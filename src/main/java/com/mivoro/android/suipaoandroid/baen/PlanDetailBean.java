/*
 * Parses one plan with Gson: its cover, name, summary and an ordered list of article steps. The
 * article type here differs from the one in PlanCourseBean: it has explain and stepSort where that
 * one has describe. The two are therefore not interchangeable.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Plan of v1/articlePlan/view.
 */
public class PlanDetailBean {

    private DataBean data;

    public static PlanDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, PlanDetailBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String planCover;
        private String planName;
        private String planSummary;
        /**
         * Kept in JSON array order, with no sorting applied here, and null when the articleList
         * key is missing.
         */
        private List<ArticlePlanDetailListBean> articleList;

        public String getPlanCover() { return planCover; }
        public String getPlanName() { return planName; }
        public String getPlanSummary() { return planSummary; }
        public List<ArticlePlanDetailListBean> getArticleList() { return articleList; }

        public static class ArticlePlanDetailListBean {
            private String id;
            private String title;
            private String coverImg;
            private String explain;
            private String source;
            private int duration;
            private int clicks;
            /**
             * Carried as received. Nothing in this file orders articleList by it, so a list sent
             * as steps 3, 1, 2 stays in that order.
             */
            private int stepSort;
            private int type;
            /**
             * Each int reads as 0 when its key is missing, so a 0 here may mean an absent key.
             */
            private int needVip;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getCoverImg() { return coverImg; }
            public String getExplain() { return explain; }
            public String getSource() { return source; }
            public int getDuration() { return duration; }
            public int getClicks() { return clicks; }
            public int getStepSort() { return stepSort; }
            public int getType() { return type; }
            public int getNeedVip() { return needVip; }
        }
    }
}
