package com.mivoro.android.suipaoandroid.function;

import com.mivoro.android.suipaoandroid.api.ApiPaths;

/**
 * Turns an image path as the server gives it (relative, e.g. "upload/a.jpg") into an absolute
 * URL on the image host: ApiPaths.imgBaseUrl, or the JVM system property "app.imgBaseUrl" when it
 * is set. A value that already has a scheme (http://, file://...) and an empty value are returned
 * as they are.
 */
public class ImageUrlHelper {

    public static String getImageUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        String base = System.getProperty("app.imgBaseUrl", ApiPaths.imgBaseUrl);
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
