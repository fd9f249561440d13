/*
 * Merges location fixes from the Baidu location client and compass headings from
 * OrientationListener into the map's my-location layer. Each fix stores accuracy and coordinates,
 * redraws the layer, saves the coordinates through MapUtils, centers the map on the first fix only
 * and then notifies the update listener. Each heading change stores the direction and redraws with
 * the last known coordinates.
 */
package com.mivoro.android.suipaoandroid.function.base;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.mivoro.suipao_core.util.LogUtils;

public class MapLocationListener extends BDAbstractLocationListener {
    private OrientationListener orientationListener;

    /**
     * Shared by both callbacks, so whichever fires sends the other's latest value along;
     * coordinates read 0 until the first fix.
     */
    private float direction = 0;
    private float accuracy;
    private double latitude = 0;
    private double longitude = 0;
    private MyLocationData locationData;
    private BaiduMap baiduMap;
    private OnLocationUpdateListener updateListener;
    /**
     * Cleared on the first fix, so the map is recentered only once and later fixes leave the
     * user's panning alone.
     */
    private boolean firstFix = true;

    /**
     * Without a context no compass is built, so startCompass and stopCompass do nothing and
     * direction stays 0.
     */
    public MapLocationListener(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public MapLocationListener(BaiduMap baiduMap, Context context) {
        this(baiduMap);
        this.orientationListener = new OrientationListener(context);
        this.orientationListener.setListener(new OnHeadingChangeListener() {
            @Override
            public void onHeadingChanged(float heading) {
                direction = heading;
                if (latitude != 0 && latitude != 0) {

                }
                updateMyLocationData();
            }
        });
    }

    //收到定位结果时；在地图上定位；
    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtils.log("MyLocationListener定位成功--------------");
        accuracy = location.getRadius();
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        updateMyLocationData();
        MapUtils.saveLatitude(latitude);
        MapUtils.saveLongitude(longitude);

        if (firstFix) {
            firstFix = false;
            MapUtils.moveMapTo(baiduMap, latitude, longitude);
        }

        if (updateListener != null) {
            updateListener.onLocationUpdated();
        }
    }

    public void setOnLocationUpdateListener(OnLocationUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Rebuilds the whole MyLocationData from the fields, so each call carries the latest fix and
     * heading together.
     */
    public void updateMyLocationData() {
        locationData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .latitude(latitude)
                .longitude(longitude)
                .direction(direction).build();
        baiduMap.setMyLocationData(locationData);
    }

    public void startCompass() {
        if (orientationListener != null) {
            orientationListener.start();
        }
    }

    public void stopCompass() {
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }
}
