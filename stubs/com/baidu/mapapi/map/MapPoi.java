/*
 * Stand-in for the Baidu Map SDK's MapPoi (not served by Maven Central): a point of interest of
 * the base map. The stand-in map draws no base map, so it has no points of interest to report.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final String name;
    private final LatLng position;
    private final String uid;

    MapPoi(String name, LatLng position, String uid) {
        this.name = name;
        this.position = position;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getUid() {
        return uid;
    }
}
