/*
 * Stand-in for the Baidu walk navigation SDK's WalkNaviLaunchParam (not served by Maven Central):
 * the start and end points of a walking route.
 */
package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

public class WalkNaviLaunchParam {
    private LatLng start;
    private LatLng end;

    public WalkNaviLaunchParam stPt(LatLng start) {
        this.start = start;
        return this;
    }

    public WalkNaviLaunchParam endPt(LatLng end) {
        this.end = end;
        return this;
    }

    public LatLng getStartPt() {
        return start;
    }

    public LatLng getEndPt() {
        return end;
    }
}
