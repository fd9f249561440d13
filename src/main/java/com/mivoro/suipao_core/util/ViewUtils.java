/*
 * Reads the default display's pixel size for an activity, and saves a view snapshot made by
 * BitmapUtils.viewToBitmap as a PNG in the app's cache directory.
 */
package com.mivoro.suipao_core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @describe:屏幕尺寸与控件截图
 */
public class ViewUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system bars, so
        // the result may be smaller than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 把控件截图保存为缓存目录下的PNG文件，返回文件路径；保存失败时返回null
     */
    public static String captureView(View view) {
        Bitmap bitmap = BitmapUtils.viewToBitmap(view);
        // The file name is built from the current time in milliseconds and placed under
        // getCacheDir(), a directory private to the app.
        File file = new File(view.getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Failing to open or write the file gives null; try-with-resources closes the stream
            // either way.
            return null;
        }
    }
}
