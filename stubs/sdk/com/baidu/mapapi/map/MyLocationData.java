/*
 * Keeps only position and accuracy; the SDK's builder also takes values such as direction and
 * speed, which this class does not accept.
 */
package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MyLocationData: the user's position and its accuracy (metres).
 */
public class MyLocationData {

    final double latitude;
    final double longitude;
    final float accuracy;

    private MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        accuracy = builder.accuracy;
    }

    public static class Builder {

        private double latitude;
        private double longitude;
        private float accuracy;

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

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
