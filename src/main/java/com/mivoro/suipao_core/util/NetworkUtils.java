/*
 * Answers connectivity questions from ConnectivityManager's active network: any connected network,
 * or a connected one of WiFi type. A missing service or no active network counts as not connected.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @describe:网络状态工具类
 */
public class NetworkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为WiFi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null, which both callers treat as no connection.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
