package com.mivoro.android.suipaoandroid.function.scanner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the values a treadmill QR code carries in its URL's query ("...?type=share&sn=..&userId=..").
 */
public class QRCodeUtils {

    public static String getSn(String url) {
        return getQueryParameter(url, "sn");
    }

    public static String getUserId(String url) {
        return getQueryParameter(url, "userId");
    }

    /**
     * The decoded value of the first parameter with that name, or null when the URL has none.
     */
    private static String getQueryParameter(String url, String name) {
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
