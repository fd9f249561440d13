/*
 * Static helpers that store the last known coordinates through PrefsUtils under the keys latitude
 * and longitude, read them back, and recenter a Baidu map.
 */
package com.mivoro.android.suipaoandroid.function.base;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.suipao_core.util.PrefsUtils;

/**
 * 地圖公用工具類
 *     Latitude 緯度，橫線
 *    Longitude 經度，豎線
 */
public class MapUtils {
    public static final void saveLatitude(double latitude) {
        PrefsUtils.putValue(MyApplication.getInstance(), "latitude", latitude);
    }

    public static final void saveLongitude(double longitude) {
        PrefsUtils.putValue(MyApplication.getInstance(), "longitude", longitude);
    }

    /**
     * Writes the two keys through two separate preference calls.
     */
    public static final void saveLocation(double latitude, double longitude) {
        saveLatitude(latitude);
        saveLongitude(longitude);
    }

    public static final String getLatitude() {
        // Returns the default "0" when no latitude has been saved yet.
        return (String) PrefsUtils.getValue(MyApplication.getInstance(), "latitude", "0");
    }

    public static final String getLongitude() {
        return (String) PrefsUtils.getValue(MyApplication.getInstance(), "longitude", "0");
    }

    /**
     * The status sets both a target and a fixed zoom of 14, so every move also resets the zoom: a
     * map zoomed in to 18 returns to 14 when moved, and MapLocationListener uses this for the
     * first fix.
     */
    public static final void moveMapTo(BaiduMap baiduMap, double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
    }
}
