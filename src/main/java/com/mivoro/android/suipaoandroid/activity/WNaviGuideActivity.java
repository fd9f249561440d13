/*
 * Runs a walking-navigation screen on top of the map SDK's WalkNavigateHelper singleton. onCreate
 * gets the helper, uses the view it returns as the content view, registers a status listener,
 * starts navigation, and then installs a voice player and a route-guidance listener. Pause, resume
 * and destroy are passed on to the same helper, so navigation follows this activity's lifecycle. A
 * camera permission result with request code 3001 either shows a toast or opens the camera map
 * view.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

/**
 * 路径规划导航
 */
public class WNaviGuideActivity extends Activity{
    private static final String logTag = "----View11111" + WNaviGuideActivity.class.getSimpleName();
    /**
     * Assigned in onCreate and used by every lifecycle method and callback below, so all of them
     * rely on onCreate having run first.
     */
    private WalkNavigateHelper naviHelper;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle event is passed to the helper after the matching super call, so the
        // helper quits, resumes and pauses together with this screen.
        naviHelper.quit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviHelper.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = WalkNavigateHelper.getInstance();

        try {
            // If the helper throws here, the stack trace is printed and setup carries on. The
            // listeners are still registered and navigation is still started, but no content view
            // is set; a null view has the same result.
            View view = naviHelper.onCreate(this);
            if(view != null){
                setContentView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        naviHelper.setWalkNaviStatusListener(new IWNaviStatusListener() {
            @Override
            public void onWalkNaviModeChange(int i, WalkNaviModeSwitchListener walkNaviModeSwitchListener) {
                Log.e(logTag,"onWalkNaviModeChange : " + i);
                // The requested mode and the SDK's own switch listener go straight back to the
                // helper, so every mode change the SDK asks for is carried out.
                naviHelper.switchWalkNaviMode(WNaviGuideActivity.this, i, walkNaviModeSwitchListener);
            }

            @Override
            public void onNaviExit() {
                Log.e(logTag,"onNaviExit");
            }
        });

        // Started after the status listener is set, so mode changes and exit during navigation
        // reach it. The boolean result is only logged, and a false result does not stop the rest
        // of onCreate.
        boolean result = naviHelper.startWalkNavi(this);
        Log.e(logTag,"startWalkNavi result : " + result);

        // Voice prompts are logged under the "tts" tag and not spoken; 0 is returned to the SDK
        // for every prompt.
        naviHelper.setTTsPlayer(new IWTTSPlayer() {
            @Override
            public int playTTSText(String s, boolean b) {
                Log.e("tts",logTag + s);
                return 0;
            }
        });

        // Every guidance callback has an empty body, so icon, text, distance, time, GPS, yaw,
        // reroute, arrival and vibrate updates are received and dropped.
        naviHelper.setRouteGuidanceListener(this, new IWRouteGuidanceListener() {
            @Override
            public void onRouteGuideIconUpdate(Drawable drawable) {

            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {

            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {

            }

            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {

            }

            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {

            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onRouteFarAway(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onRoutePlanYawing(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onReRouteComplete() {

            }

            @Override
            public void onArriveDest() {

            }

            @Override
            public void onVibrate() {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3001 is handled, and only the first entry of grantResults is read. An empty
        // array matches neither branch, so nothing happens.
        if(requestCode == 3001){
            if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_DENIED){
                Toast.makeText(this,"没有相机权限,请打开后重试",Toast.LENGTH_SHORT).show();
            }else if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                // Once the camera permission is granted, the helper gets this activity to start
                // the camera and set the map view; when it is denied, the toast asks the user to
                // enable the camera permission and try again.
                naviHelper.startCameraAndSetMapView(this);
            }
        }
    }
}
