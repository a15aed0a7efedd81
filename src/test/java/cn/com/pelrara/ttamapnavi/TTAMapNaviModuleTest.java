/*
 * Tests the module's JavaScript-facing methods one at a time on a Host: initParams storing and
 * clearing settings, mapInit, the native page round trip, and startNavi with bad and good input.
 * Results are read from SysConfig, the SDK's log lines and the activities the host Activity was
 * asked to start.
 */
package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import cn.com.pelrara.ttamapnavi.config.SysConfig;
import cn.com.pelrara.ttamapnavi.util.NetUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapRouteActivity;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTAMapNaviModuleTest {

    @Test
    public void initParamsStoresEachParameterAndClearsTheMissingOnes() throws Exception {
        Host host = new Host(true, false);
        assertEquals(Host.serverUrl, SysConfig.getServerURL());
        assertEquals(5, SysConfig.getCommonRequestParams().getUserID());
        assertTrue(SysConfig.getConfigItems().isIntroduceScenicSpotsInNavi());
        assertFalse(SysConfig.getConfigItems().isRecommendParksInNavi());
        assertEquals("test-key", SysConfig.getValue("androidKey", ""));
        // initParams is also expected to set up NetUtil's request queue.
        assertNotNull(NetUtil.queue);

        // A second call carrying only serverUrl is expected to reset everything else: the user id
        // to 0, the switches to false and androidKey to empty.
        host.module.initParams(JSONObject.parseObject("{\"serverUrl\":\"" + Host.serverUrl + "\"}"));
        assertEquals(0, SysConfig.getCommonRequestParams().getUserID());
        assertFalse(SysConfig.getConfigItems().isIntroduceScenicSpotsInNavi());
        assertEquals("", SysConfig.getValue("androidKey", ""));
    }

    @Test
    public void mapInitInitialisesTheMapWithTheHostContext() throws Exception {
        new Host(false, false).module.mapInit();
        // The SDK's log is expected to name the host Activity's class, which shows that the module
        // passed the host's context.
        assertTrue(Host.logged("MapsInitializer", "initialize android.app.Activity"));
    }

    @Test
    public void nativePageResultReachesTheModule() throws Exception {
        Host host = new Host(false, false);
        host.module.gotoNativePage();
        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        // The request code must be the module's own, because onActivityResult receives it back.
        assertEquals(TTAMapNaviModule.REQUEST_CODE, started.requestCode);

        Activity page = Robolectric.buildActivity(NativePageActivity.class, started.intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        // Robolectric does not deliver the result, so it is passed by hand; the log is expected to
        // carry the native page's text.
        host.module.onActivityResult(started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(Host.logged("TestModule", "原生页面返回----我是原生页面"));
    }

    @Test
    public void startNaviAnswersBadInputWithAMessage() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Null parameters are expected to produce exactly one answer carrying a message.
        new Host(false, false).module.startNavi(null, answers::add);
        assertEquals("导航参数异常", ((JSONObject) answers.get(0)).getString("msg"));
    }

    @Test
    public void startNaviCalculatesTheRouteAndShowsTheRoutePage() throws Exception {
        Host host = new Host(false, false);
        host.module.startNavi(JSONObject.parseObject("{\"startPoints\":[{\"name\":\"家\",\"latitude\":30.25,\"longitude\":120.125}],"
                + "\"endPoints\":[{\"name\":\"公司\",\"latitude\":30.29,\"longitude\":120.16}],"
                + "\"wayPoints\":[{\"latitude\":30.27,\"longitude\":120.15}],\"drivingStrategy\":12}"), (UniJSCallback) host.answers::add);
        // The key from initParams, both named points, the way point and strategy 12 are each
        // expected to reach the SDK unchanged.
        assertTrue(Host.logged("MapsInitializer", "setApiKey test-key"));
        assertTrue(Host.logged("AMapNavi", "calculateDriveRoute 家(30.25,120.125) -> 公司(30.29,120.16) via [(30.27,120.15)] strategy 12"));
        assertTrue(Host.logged("AmapNaviPage", "DRIVER NAVI 家"));
        assertEquals(AmapRouteActivity.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        // A successful start is expected to open the route page without answering the callback.
        assertTrue(host.answers.isEmpty());
    }
}
