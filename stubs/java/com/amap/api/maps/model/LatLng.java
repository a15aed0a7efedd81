/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * a latitude and longitude in Gaode coordinates.
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
