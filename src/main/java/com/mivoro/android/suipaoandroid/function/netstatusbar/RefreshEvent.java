/*
 * Data-free signal that NetBroadcastReceiver posts once the network returns after a loss.
 */
package com.mivoro.android.suipaoandroid.function.netstatusbar;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {

    public static void postRefreshEvent() {
        RefreshEvent refreshEvent = new RefreshEvent();
        EventBus.getDefault().post(refreshEvent);
    }
}
