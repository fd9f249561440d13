/*
 * Turns a Uri into a file path: a file URI gives its path directly, and any other URI is queried
 * for the media DATA column. Null comes back for a null uri, a null or empty cursor, or a query
 * that throws.
 */
package com.mivoro.suipao_core.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * @describe:Uri转文件路径
 */
public class UriUtils {

    /**
     * file://直接取路径；content://从媒体库查询文件路径，查不到时返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit and skips closing a null one. A
        // provider without the DATA column makes getColumnIndexOrThrow throw
        // IllegalArgumentException, which is caught below.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
