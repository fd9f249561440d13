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
        private List<ArticleListBean> articleList;

        public String getSpecialCover() { return specialCover; }
        public String getSpecialName() { return specialName; }
        public String getSpecialSummary() { return specialSummary; }
        public List<ArticleListBean> getArticleList() { return articleList; }

        public static class ArticleListBean {
            private String id;
            private String title;
            private String coverImg;
            private String describe;
            private String source;
            private int duration;
            private int clicks;
            private int type;
            private int needVip;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getCoverImg() { return coverImg; }
            public String getDescribe() { return describe; }
            public String getSource() { return source; }
            public int getDuration() { return duration; }
            public int getClicks() { return clicks; }
            public int getType() { return type; }
            public int getNeedVip() { return needVip; }
        }
    }
}
