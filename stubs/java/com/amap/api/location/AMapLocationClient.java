/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the location client's privacy switches, kept but not acted on.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
