package com.mivoro.android.suipaoandroid.function.netstatusbar;

import org.greenrobot.eventbus.EventBus;

/**
 * A new event is made for each change and carries the result of NetworkUtils.isNetworkAvailable.
 * NetStatusBarFragment hides the bar on true and shows it on false.
 */
public class NetStatusEvent {
    private boolean connected;

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public static void postConnectionState(boolean connectionState) {
        NetStatusEvent netStatusEvent = new NetStatusEvent();
        netStatusEvent.setConnected(connectionState);
        EventBus.getDefault().postSticky(netStatusEvent);
    }
}
