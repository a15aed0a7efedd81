/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the navigation engine. Route calculation and voice leave a trace in the log and do nothing else.
 */
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.NaviPoi;

import java.util.List;

public class AMapNavi {
    private static final String TAG = "AMapNavi";
    private static final AMapNavi INSTANCE = new AMapNavi();

    public static AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        return INSTANCE;
    }

    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        Log.i(TAG, "calculateDriveRoute " + from + " -> " + to + " via " + wayPoints + " strategy " + strategy);
        return true;
    }

    public void startSpeak() {
        Log.i(TAG, "startSpeak");
    }

    public void stopSpeak() {
        Log.i(TAG, "stopSpeak");
    }

    public boolean playTTS(String text, boolean forcePlay) {
        Log.i(TAG, "playTTS " + text);
        return true;
    }
}
