package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Answer of a/liveRoom/praise (nothing in it is read).
 */
public class LikeBean {

    public static LikeBean objectFromData(String str) {
        return new Gson().fromJson(str, LikeBean.class);
    }
}
