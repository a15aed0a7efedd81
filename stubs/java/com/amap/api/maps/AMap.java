/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the map, which draws nothing and keeps the polygons added to it.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

public class AMap {
    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options.getPoints());
    }
}
