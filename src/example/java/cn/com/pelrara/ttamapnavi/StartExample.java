/*
 * Runs the plug-in end to end in one Robolectric test, calling it as a uni-app page would:
 * settings, map start, the native page round trip, a bad and a good startNavi, fixes through 西湖景区
 * up to the end, taps on the tips and the park list, a second trip ending at a park, and arrival.
 * A bare Activity hosts the module and a local ParkTourServer answers its requests. step() prints
 * a header, and say() prints the new log lines under TAGS, then what the step read back. The order
 * matters, because the module's static fields carry views and data from each step and trip into
 * the next.
 */
package cn.com.pelrara.ttamapnavi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.ttamapnavi.config.SysConfig;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import server.ParkTourServer;

/**
 * The start: does the uni-app host's part (and, under Robolectric, Android's, the device's and the
 * car's GPS's) against the server replacement, calling the module as JavaScript would, and prints
 * what each step shows or logs. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * say() prints only entries under these tags; entries under other tags are passed over but
     * still counted as seen.
     */
    private static final List<String> TAGS = Arrays.asList(TTAMapNaviModule.TAG, "TestModule", "NetUtil", "MapsInitializer", "AMapNavi", "AmapNaviPage");
    /**
     * Index in ShadowLog.getLogs() of the first entry say() has not looked at yet, so no entry
     * prints twice.
     */
    private int logged;

    @Test
    public void run() throws Exception {
        String serverUrl = "http://127.0.0.1:" + ParkTourServer.start(0, Paths.get("stubs/data")).getAddress().getPort() + "/api";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TTAMapNaviModule module = new TTAMapNaviModule();
        // Giving the module this page's SDK instance makes it start its activities on page, which
        // is where the later steps find them.
        module.mUniSDKInstance = new UniSDKInstance(page);
        UniJSCallback callback = data -> say("JS callback received: " + data);

        step("initParams");
        module.initParams(JSONObject.parseObject("{\"serverUrl\":\"" + serverUrl + "\",\"androidKey\":\"example-key\","
                + "\"commonRequestParams\":{\"userID\":5,\"appToken\":\"token\",\"appServletRequestType\":\"app\",\"payAppID\":2,\"sceneType\":1},"
                + "\"sysConfig\":{\"introduceScenicSpotsInNavi\":true,\"recommendParksInNavi\":true}}"));
        say("stored: server URL " + SysConfig.getServerURL() + ", userID " + SysConfig.getCommonRequestParams().getUserID()
                + ", switches " + SysConfig.getConfigItems().isIntroduceScenicSpotsInNavi() + "/" + SysConfig.getConfigItems().isRecommendParksInNavi());

        step("mapInit");
        module.mapInit();

        step("gotoNativePage, a tap on its text, the result handed to onActivityResult");
        module.gotoNativePage();
        // Robolectric only records an activity started for a result, so its intent and request
        // code are taken here to build that page.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity nativePage = Robolectric.buildActivity(NativePageActivity.class, started.intent).setup().get();
        ViewGroup content = nativePage.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        // Robolectric does not deliver the result either, so the page's result code and intent are
        // handed to the module with the original request code.
        module.onActivityResult(started.requestCode, shadowOf(nativePage).getResultCode(), shadowOf(nativePage).getResultIntent());

        step("startNavi without parameters");
        // Null parameters are expected to be answered through the callback, and no navigation
        // starts.
        module.startNavi(null, callback);

        step("startNavi to the end by way of 西湖");
        // The device's part: storage is mounted and the media player knows the downloaded files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each file gets a 1000 ms duration and no preparation delay, so the shadow media player
        // can prepare it and finish it.
        for (String name : new String[]{"xihu_brief.wav", "xihu_detail.wav"}) {
            String path = new File(Environment.getExternalStorageDirectory(), name).getPath();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        AmapRouteActivity route = navigate(module, page, callback, "");

        step("first fix, 1.4 km west of 西湖景区");
        Host.fix(30.25, 120.125);
        Host.await(() -> TTAMapNaviModule.scenicSpots.size() > 0);
        say("scenic spots within 10 km: " + TTAMapNaviModule.scenicSpots.size());

        step("two fixes inside 西湖景区");
        Host.fix(30.25, 120.145);
        Host.await(() -> !TTAMapNaviModule.mapAudio.isEmpty());
        Host.fix(30.251, 120.15);
        // The log line is awaited as well, because the tip appearing does not by itself show that
        // the brief audio has started.
        Host.await(() -> TTAMapNaviModule.bottom != null && Host.logged(TTAMapNaviModule.TAG, "播放音频"));
        say("tip: " + text(TTAMapNaviModule.bottom, R.id.tv_content));

        step("a tap on the tip");
        TTAMapNaviModule.bottom.findViewById(R.id.tv_content).performClick();
        Host.await(() -> Host.logged(TTAMapNaviModule.TAG, "播放音频:" + new File(Environment.getExternalStorageDirectory(), "xihu_detail.wav")));
        say("tip: " + text(TTAMapNaviModule.bottom, R.id.tv_content));

        step("a second tap on the tip");
        TTAMapNaviModule.bottom.findViewById(R.id.tv_content).performClick();

        step("a fix 1.1 km before the end");
        // The end is at 30.29, 120.16, so 0.01° more latitude at about 111 km per degree puts the
        // car 1.1 km away.
        Host.fix(30.30, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
        say("tip: " + text(TTAMapNaviModule.parkbottom, R.id.tv_content));

        step("a tap on the tip");
        TTAMapNaviModule.parkbottom.findViewById(R.id.tv_content).performClick();
        View list = TTAMapNaviModule.parklistbottom;
        say("list: " + text(list, R.id.tv_title));
        ListView parks = list.findViewById(R.id.lv_parks);
        // Rows are built straight from the adapter with no view to recycle, so their text can be
        // read whether or not the list was laid out.
        for (int i = 0; i < parks.getAdapter().getCount(); i++) {
            View row = parks.getAdapter().getView(i, null, parks);
            say("  " + text(row, R.id.tv_name) + " | " + text(row, R.id.tv_space_count) + " | "
                    + text(row, R.id.tv_distance) + " | " + text(row, R.id.tv_address));
        }

        step("the first park chosen");
        // Choosing row 0 is expected to finish the route page, which the next line prints.
        parks.performItemClick(parks.getAdapter().getView(0, null, parks), 0, 0);
        say("route page finishing: " + route.isFinishing());

        step("startNavi again, the end being park 3 (extraInfo isPark 1, parkID 3)");
        route = navigate(module, page, callback, ",\"extraInfo\":{\"isPark\":1,\"parkID\":3}");

        step("a fix 1.1 km before the end");
        // The last trip's tip is kept so that the wait ends only when this trip builds a new one;
        // a wait for non-null would return at once.
        View before = TTAMapNaviModule.parkbottom;
        Host.fix(30.30, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != before);
        say("tip: " + text(TTAMapNaviModule.parkbottom, R.id.tv_content));

        step("arrival");
        AmapNaviPage.getInstance().getCallback().onArriveDestination(false);
        say("route page finishing: " + route.isFinishing());
    }

    /**
     * extraInfo is spliced in right after the wayPoints array, so it must start with a comma or be
     * empty. The way point matches the fix inside 西湖景区, and the route page is built from the last
     * intent started on page.
     */
    private static AmapRouteActivity navigate(TTAMapNaviModule module, Activity page, UniJSCallback callback, String extraInfo) {
        module.startNavi(JSONObject.parseObject("{\"startPoints\":[{\"name\":\"起点\",\"latitude\":30.25,\"longitude\":120.125}],"
                + "\"endPoints\":[{\"name\":\"终点\",\"latitude\":30.29,\"longitude\":120.16}],"
                + "\"wayPoints\":[{\"latitude\":30.251,\"longitude\":120.15}]" + extraInfo + "}"), callback);
        return Robolectric.buildActivity(AmapRouteActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().replace("\n", " ");
    }

    private void step(String name) {
        // Prints the logs left over from the last step before the header, so each line appears
        // under the step that caused it.
        say(null);
        System.out.println("== " + name);
    }

    /** Prints what the plug-in, its requests and the SDK logged since the last call, then the text. */
    private void say(String text) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            String line = logs.get(logged).tag + ": " + logs.get(logged).msg.replace("\n", " ");
            if (TAGS.contains(logs.get(logged).tag)) {
                // Lines over 160 characters are cut to 160 and given an ellipsis, so a
                // 200-character line loses its last 40.
                System.out.println("  " + (line.length() > 160 ? line.substring(0, 160) + "…" : line));
            }
        }
        if (text != null) {
            System.out.println("  " + text);
        }
    }
}
