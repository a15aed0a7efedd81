/*
 * Hooks into uni-app application startup, but both callbacks are empty, so nothing runs in either
 * process.
 */
package cn.com.pelrara.ttamapnavi;

import android.app.Application;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class TTAMapNaviAppProxy implements UniAppHookProxy {
    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
