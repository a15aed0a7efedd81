/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * map SDK set-up; each call leaves a trace in the log.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.Log;

public class MapsInitializer {
    private static final String TAG = "MapsInitializer";

    public static void initialize(Context context) {
        Log.i(TAG, "initialize " + context.getClass().getName());
    }

    public static void setApiKey(String key) {
        Log.i(TAG, "setApiKey " + key);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
