/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the route page, an empty Activity that AmapNaviPage holds once it is created.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmapNaviPage.getInstance().attach(this);
    }
}
