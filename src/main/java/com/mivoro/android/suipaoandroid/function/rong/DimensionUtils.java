/*
 * Converts dp and sp to whole pixels using the application's display metrics.
 */
package com.mivoro.android.suipaoandroid.function.rong;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.mivoro.android.suipaoandroid.MyApplication;

/**
 * 根据手机的分辨率从 dp(像素(缩放)) 的单位 转成为 px(像素) (通用)
 */
public class DimensionUtils {
    public static int dpToPx(float dp) {
        float scale = MyApplication.getInstance()
                .getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28. spToPx truncates instead.
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(int sp) {
        DisplayMetrics metrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        return (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);

    }
}
