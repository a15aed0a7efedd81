/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * a route point made from a Poi.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.Poi;

public class NaviPoi {
    private final Poi poi;

    public NaviPoi(Poi poi) {
        this.poi = poi;
    }

    @Override
    public String toString() {
        return String.valueOf(poi);
    }
}
