/*
 * Stores and reads single values in the private "suipao_prefs" file. The typed SharedPreferences
 * call is chosen from the runtime type: putValue goes by the value and getValue by the default. A
 * key must be read with a default of the type it was stored as; getInt on a key holding a string
 * throws ClassCastException.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @describe:SharedPreferences存取工具类
 */
public class PrefsUtils {

    private static final String FILE_NAME = "suipao_prefs";

    /**
     * 保存数据：String、Integer、Boolean、Float、Long按原类型保存，其他类型保存为字符串
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Every other type, such as Double, Short or any object, is stored as its
            // String.valueOf text, e.g. 3.5d becomes "3.5" and must be read with a String default.
            // A null value passes null to putString, which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据：按默认值的类型读取，没有保存过时返回默认值
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, null included, reads a string; e.g. a Double default of 3.5 is passed
        // as "3.5" and a String comes back.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
