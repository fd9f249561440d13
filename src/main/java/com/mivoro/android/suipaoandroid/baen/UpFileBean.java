/*
 * Parses an upload answer whose data member is one string. getData returns null when that member
 * is absent.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Stored path of v1/file/uploadFile.
 */
public class UpFileBean {

    private String data;

    public static UpFileBean objectFromData(String str) {
        return new Gson().fromJson(str, UpFileBean.class);
    }

    public String getData() { return data; }
}
