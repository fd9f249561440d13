/*
 * Gson model of a list of ads, each carrying only an image URL.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Ads of v1/appFocus/list.
 */
public class AdBean {

    private List<DataBean> data;

    public static AdBean objectFromData(String str) {
        return new Gson().fromJson(str, AdBean.class);
    }

    /**
     * Null when the response has no data.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() { return imgUrl; }
    }
}
