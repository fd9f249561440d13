/*
 * Stand-in for the Baidu walk navigation SDK's WalkNavigateHelper (not served by Maven Central; the
 * real one has native code, a camera AR mode and needs Baidu's server). Engine start always
 * succeeds; a route plan with both end points succeeds (the route is the straight line between
 * them), one without fails with PARAMS_ERROR; both report on the main thread. The guide view is a
 * plain text view naming the route; there is no guidance, speech or camera.
 */
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

import java.util.Locale;

public class WalkNavigateHelper {
    private static WalkNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WalkNaviLaunchParam route;

    public static synchronized WalkNavigateHelper getInstance() {
        if (instance == null) {
            instance = new WalkNavigateHelper();
        }
        return instance;
    }

    public void initNaviEngine(Activity activity, final IWEngineInitListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.engineInitSuccess();
            }
        });
    }

    public void routePlanWithParams(final WalkNaviLaunchParam param, final IWRoutePlanListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRoutePlanStart();
                if (param != null && param.getStartPt() != null && param.getEndPt() != null) {
                    route = param;
                    listener.onRoutePlanSuccess();
                } else {
                    listener.onRoutePlanFail(WalkRoutePlanError.PARAMS_ERROR);
                }
            }
        });
    }

    /** The guide view: the planned route as text, or an empty view before a plan. */
    public View onCreate(Activity activity) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        if (route != null) {
            LatLng start = route.getStartPt();
            LatLng end = route.getEndPt();
            view.setText(String.format(Locale.US, "%.5f, %.5f -> %.5f, %.5f",
                    start.latitude, start.longitude, end.latitude, end.longitude));
        }
        return view;
    }

    public boolean startWalkNavi(Activity activity) {
        return route != null;
    }

    public void quit() {
        route = null;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
    }

    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
    }

    public void setTTsPlayer(IWTTSPlayer player) {
    }

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) {
    }

    public void startCameraAndSetMapView(Activity activity) {
    }
}
