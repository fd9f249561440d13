/*
 * Stand-in for OkGo 3.0.4's HttpParams (see com.lzy.okgo.OkGo): form values and files by key.
 * put replaces an earlier value under the same key.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }
}
