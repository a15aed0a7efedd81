/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * a named point.
 */
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        return name + (coordinate == null ? "" : "(" + coordinate.latitude + "," + coordinate.longitude + ")");
    }
}
