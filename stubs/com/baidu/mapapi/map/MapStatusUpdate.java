/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by Maven Central): a change of map
 * status, applied by BaiduMap.setMapStatus.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
