/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the navigation SDK's privacy switches, kept but not acted on.
 */
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
