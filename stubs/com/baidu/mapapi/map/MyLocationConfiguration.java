/*
 * Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served by Maven Central): how the
 * device location layer is shown. The stand-in MapView draws the location as a blue dot in every
 * mode.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection,
                                   BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
