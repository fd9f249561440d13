/*
 * Stand-in for the Baidu Map SDK's MyLocationData (not served by Maven Central): the device
 * location shown by the map's location layer.
 */
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final float accuracy;
    public final double latitude;
    public final double longitude;
    public final float direction;

    MyLocationData(float accuracy, double latitude, double longitude, float direction) {
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
    }

    public static final class Builder {
        private float accuracy;
        private double latitude;
        private double longitude;
        private float direction;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(accuracy, latitude, longitude, direction);
        }
    }
}
