/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * what the route page is opened with.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> wayPoints;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this(start, wayPoints, end, naviType, AmapPageType.ROUTE);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void setTheme(AmapNaviTheme theme) {
    }

    @Override
    public String toString() {
        return naviType + " " + pageType + " " + start + " -> " + end + " via " + wayPoints;
    }
}
