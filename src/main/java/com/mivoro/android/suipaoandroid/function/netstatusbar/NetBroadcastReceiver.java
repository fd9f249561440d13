/*
 * Turns connectivity broadcasts into EventBus events. Every broadcast except a connected first one
 * posts a NetStatusEvent with the current availability, and a RefreshEvent follows the first
 * connection after a loss.
 */
package com.mivoro.android.suipaoandroid.function.netstatusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.NetworkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private boolean isFirstCheck = true;
    private boolean isConnected;
    private boolean pendingRefresh = true;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            isConnected = NetworkUtils.isNetworkAvailable(context);
            if (isConnected) {
                LogUtils.log("网络状态----------连接");
                // A connected first report posts nothing and clears pendingRefresh. Trace:
                // connected (silent), lost (false posted, pending set), connected (true plus
                // RefreshEvent), connected again (true only). A disconnected first report leaves
                // pending true, so the next connection refreshes.
                if (isFirstCheck) {
                    isFirstCheck = false;
                    pendingRefresh = false;
                } else {
                    NetStatusEvent.postConnectionState(isConnected);
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        RefreshEvent.postRefreshEvent();
                    }
                }
            } else {
                if (isFirstCheck) isFirstCheck = false;
                LogUtils.log("网络状态----------未连接");
                NetStatusEvent.postConnectionState(isConnected);
                if (!pendingRefresh) {
                    pendingRefresh = true;
                }

            }
        }
    }
}
