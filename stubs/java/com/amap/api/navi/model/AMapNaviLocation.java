/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * a fix of the car's position.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;

    public AMapNaviLocation(NaviLatLng coord) {
        this.coord = coord;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
