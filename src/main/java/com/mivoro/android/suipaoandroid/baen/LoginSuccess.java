/*
 * Parses a JSON answer whose data member is one string; getData returns null when that member is
 * absent.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Token of login.
 */
public class LoginSuccess {

    private String data;

    public static LoginSuccess objectFromData(String str) {
        return new Gson().fromJson(str, LoginSuccess.class);
    }

    public String getData() { return data; }
}
