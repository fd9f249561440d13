/*
 * Stand-in for the Baidu Location SDK's LocationClient (not served by Maven Central; the real
 * client locates through a native service and Baidu's server). There is no device: once started,
 * it delivers on the main thread, to every registered listener, a fix whose coordinates come from
 * the JVM system properties app.location.lat and app.location.lng (degrees, bd09ll; read at each
 * fix), by default 30.2741, 120.1551 (Hangzhou, near West Lake). The first fix follows start() at
 * once; with a scan span of 1000 ms or more the fix repeats at that interval until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LATITUDE = "30.2741";
    private static final String DEFAULT_LONGITUDE = "120.1551";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("app.location.lat", DEFAULT_LATITUDE)),
                    Double.parseDouble(System.getProperty("app.location.lng", DEFAULT_LONGITUDE)),
                    10f);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }
}
