/*
 * Stand-in for the Baidu Map SDK's Marker (not served by Maven Central): a point overlay, drawn by
 * the stand-in MapView as a dot with its title; a tap on it goes to the OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final String title;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, String title) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.title = title;
    }
}
