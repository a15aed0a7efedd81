/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * what the route page reports to its caller.
 */
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulatorNavi);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int pageType);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomMiddleView();

    void onArrivedWayPoint(int index);

    void onGetNavigationText(String text);

    void onScaleAutoChanged(boolean isScaleAuto);

    View getCustomNaviBottomView();

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    void onNaviDirectionChanged(int direction);

    void onMapTypeChanged(int mapType);

    void onInitNaviFailure();
}
