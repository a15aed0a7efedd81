/*
 * Stand-in for the uni-app SDK (not served by any registry): the page instance that the host hands
 * to each module; its context is the page's Activity.
 */
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
