/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the route page. showRouteActivity starts AmapRouteActivity and keeps the callback, which is where
 * the engine's location updates and arrival go (getCallback); the created page is held in
 * mRouteActivity.
 */
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapRouteActivity mRouteActivity;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", "showRouteActivity " + params);
        this.callback = callback;
        context.startActivity(new Intent(context, AmapRouteActivity.class));
    }

    public void exitRouteActivity() {
        if (mRouteActivity != null) {
            mRouteActivity.finish();
            mRouteActivity = null;
        }
    }

    public INaviInfoCallback getCallback() {
        return callback;
    }

    void attach(AmapRouteActivity activity) {
        mRouteActivity = activity;
    }
}
