/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * a map view that renders nothing and only hands out its AMap.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapView {
    private final AMap map = new AMap();

    public MapView(Context context) {
    }

    public AMap getMap() {
        return map;
    }

    public void onDestroy() {
    }
}
