/*
 * Gson model of a list of plans, each with an id, name and cover. objectFromData parses the JSON
 * text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Plans of v1/articlePlan/list and v1/articlePlan/myPlan.
 */
public class AllPlanListBean {

    private List<DataBean> data;

    public static AllPlanListBean objectFromData(String str) {
        return new Gson().fromJson(str, AllPlanListBean.class);
    }

    /**
     * Null when the response has no data key.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String planName;
        private String planCover;

        public String getId() { return id; }
        public String getPlanName() { return planName; }
        public String getPlanCover() { return planCover; }
    }
}
