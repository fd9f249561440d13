/*
 * Reports whether shared external storage is mounted; a read-only mount reports a different state
 * and gives false.
 */
package com.mivoro.suipao_core.util;

import android.os.Environment;

/**
 * @describe:外部存储状态
 */
public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
