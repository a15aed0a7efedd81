/*
 * Each Host gives a fresh module a bare Activity as its host and resets the module's static trip
 * state. It also readies external storage and two audio files, then calls initParams with the
 * scenic spot and park switches the test picks. Tests call navigate() to start a trip and fix() to
 * feed positions, then use await(), settle() and logged() to run the main looper and read the log.
 * The server starts only while serverUrl is null, so later instances keep its URL.
 */
package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ParkTourServer;

/** Does the uni-app host's, the device's and the GPS's part for the tests, against the server replacement. */
public class Host {
    public static String serverUrl;

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final TTAMapNaviModule module = new TTAMapNaviModule();
    /**
     * Everything the module passes to the callback given in navigate(), in the order it arrives.
     */
    final List<Object> answers = new ArrayList<>();

    public Host(boolean scenicSpots, boolean parks) throws Exception {
        if (serverUrl == null) {
            serverUrl = "http://127.0.0.1:" + ParkTourServer.start(0, Paths.get("stubs/data")).getAddress().getPort() + "/api";
        }
        // The module starts its activities on this Activity, and navigate() and the tests read
        // them back from there.
        module.mUniSDKInstance = new UniSDKInstance(activity);
        // The module keeps its state in statics: start each test from a fresh trip.
        TTAMapNaviModule.mapAudio.clear();
        TTAMapNaviModule.mediaPlayer = null;
        TTAMapNaviModule.bottom = TTAMapNaviModule.parkbottom = TTAMapNaviModule.parklistbottom = null;
        // Timers left running by an earlier test are cancelled so that their ticks cannot change
        // this test's views.
        for (java.util.Timer timer : new java.util.Timer[]{TTAMapNaviModule.timer, TTAMapNaviModule.ptimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each file gets a 1000 ms duration so the shadow media player can prepare and play it.
        for (String name : new String[]{"xihu_brief.wav", "xihu_detail.wav"}) {
            String path = new File(Environment.getExternalStorageDirectory(), name).getPath();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The two booleans are pasted into the JSON as its true or false literals.
        module.initParams(JSONObject.parseObject("{\"serverUrl\":\"" + serverUrl + "\",\"androidKey\":\"test-key\","
                + "\"commonRequestParams\":{\"userID\":5,\"appToken\":\"token\",\"appServletRequestType\":\"app\",\"payAppID\":2,\"sceneType\":1},"
                + "\"sysConfig\":{\"introduceScenicSpotsInNavi\":" + scenicSpots + ",\"recommendParksInNavi\":" + parks + "}}"));
    }

    /** Starts navigation as JavaScript would and opens the route page that it started. */
    AmapRouteActivity navigate(double endLat, double endLng, String extraInfo) {
        TTAMapNaviModule.scenicSpots.clear(); // so that a test can wait for this trip's spots
        // When extraInfo is null the key is left out; otherwise the text goes in as raw JSON, so
        // it must be a whole object.
        module.startNavi(JSONObject.parseObject("{\"startPoints\":[{\"name\":\"起点\",\"latitude\":30.25,\"longitude\":120.125}],"
                + "\"endPoints\":[{\"name\":\"终点\",\"latitude\":" + endLat + ",\"longitude\":" + endLng + "}]"
                + (extraInfo == null ? "" : ",\"extraInfo\":" + extraInfo) + "}"), (UniJSCallback) answers::add);
        // Robolectric records the intent instead of launching it, and building from that intent
        // runs the route page's creation.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(AmapRouteActivity.class, intent).setup().get();
    }

    static void fix(double lat, double lng) {
        // The fix goes through the callback AmapNaviPage holds, which is the path a real position
        // change takes.
        AmapNaviPage.getInstance().getCallback().onLocationChange(new AMapNaviLocation(new NaviLatLng(lat, lng)));
    }

    /** Runs the main looper until the condition holds, as the device would while the car drives. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The wait is bounded by ten seconds of wall-clock time; each round drains the main looper
        // and then checks the condition.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause gives work on other threads time to post its results back.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets pending work finish: for checking that something does not happen. */
    public static void settle() throws InterruptedException {
        // 25 rounds of 20 ms give about half a second, with the looper drained each round, before
        // a test checks that something stayed absent.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static boolean logged(String tag, String text) {
        // Matches a substring in any entry under the tag, so it also finds entries that were
        // already seen earlier in the test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
