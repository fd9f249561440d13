/*
 * Shows short toasts from text or from a string resource id. The resource variant resolves the id
 * through the context and throws if no such resource exists.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * @describe:Toast工具类
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
