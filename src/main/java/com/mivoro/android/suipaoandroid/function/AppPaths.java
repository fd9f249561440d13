/*
 * Holds paths under external storage, resolved once when the class first loads.
 */
package com.mivoro.android.suipaoandroid.function;

import android.os.Environment;

public class AppPaths {
    public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String playerDir = externalDir + "/PLDroidPlayer";
}
