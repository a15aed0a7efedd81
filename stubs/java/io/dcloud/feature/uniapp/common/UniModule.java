/*
 * Stand-in for the uni-app SDK (not served by any registry): the base of a plug-in module. The host
 * creates the module, sets its page instance and forwards the page's activity results to it.
 */
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mUniSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
