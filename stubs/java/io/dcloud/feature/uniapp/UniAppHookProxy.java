/*
 * Stand-in for the uni-app SDK (not served by any registry): the lifecycle hook that the host
 * calls at application and subprocess start. Only the members the plug-in uses.
 */
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
