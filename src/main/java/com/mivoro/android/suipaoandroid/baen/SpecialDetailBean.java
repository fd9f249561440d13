/*
 * Parses one special with Gson: its cover, name, summary and list of articles. The article type
 * adds nothing to PlanCourseBean's article type, so both answers parse articles with the same
 * fields.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Special of v1/articleSpecial/view.
 */
public class SpecialDetailBean {

    private DataBean data;

    public static SpecialDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, SpecialDetailBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String specialCover;
        private String specialName;
        private String specialSummary;
        /**
         * Null when the key is missing, and kept in JSON order.
         */
        private List<ArticleListBean> articleList;

        public String getSpecialCover() { return specialCover; }
        public String getSpecialName() { return specialName; }
        public String getSpecialSummary() { return specialSummary; }
        public List<ArticleListBean> getArticleList() { return articleList; }

        /** An article, as in an article class (PlanCourseBean). */
        public static class ArticleListBean extends PlanCourseBean.DataBean.ArticleListBean {
        }
    }
}
