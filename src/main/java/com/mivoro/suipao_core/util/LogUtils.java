/*
 * Writes debug-level log lines under the single tag "suipao".
 */
package com.mivoro.suipao_core.util;

import android.util.Log;

/**
 * @describe:日志工具类
 */
public class LogUtils {

    private static final String TAG = "suipao";

    public static void log(String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
