/*
 * Switches status bar icons to dark or light through vendor-specific window settings reached by
 * reflection. Each method returns true only when every reflective step succeeds. Any exception,
 * for example a field or class that does not exist on another system, makes it return false.
 */
package com.mivoro.suipao_core.util;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @describe:魅族、小米状态栏深色图标
 * 通过系统定制的窗口标志实现，其他系统上不生效并返回false
 */
public class StatusBarUtils {

    /**
     * 魅族：设置状态栏图标为深色
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are looked up on the platform's LayoutParams class; where they do not
            // exist, getDeclaredField throws NoSuchFieldException.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence getInt(null). Dark ORs the bit into the window's
            // mask, and light ANDs the mask with its complement, so other bits keep their values.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The changed params take effect only once they are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 小米MIUI：设置状态栏图标为深色
     */
    public static boolean setMiuiDarkMode(Window window, boolean dark) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // Field.getInt ignores its object argument for a static field, so passing the class
            // works.
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the flag in both cases; the first is the flag for dark and 0
            // for light.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
