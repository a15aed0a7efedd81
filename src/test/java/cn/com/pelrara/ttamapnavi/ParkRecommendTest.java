/*
 * Tests the park recommendation near the end of a trip, with scenic spots off and parks on. The
 * cases cover the tip and its list, the callback for a chosen park, cleanup on arrival and on
 * leaving, the 3 km limit, the free-space rule when the end is a park, and the widening of the
 * search. searches() counts searchParks requests in NetUtil's log.
 */
package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ParkRecommendTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static long searches() {
        return ShadowLog.getLogsForTag("NetUtil").stream().filter(l -> l.msg.contains("/searchParks?")).count();
    }

    @Test
    public void aRecommendedParkChosenFromTheListGoesToTheCallback() throws Exception {
        Host host = new Host(false, true);
        AmapRouteActivity route = host.navigate(30.29, 120.16, null);
        // The fix is 0.01° of latitude past the end at 30.29, about 1.1 km away.
        Host.fix(30.30, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
        // The tip's text and the spoken prompt are expected to open with the same phrase.
        assertEquals("即将到达目的地\n点击查看为您智能推荐的附近停车场(15)", text(TTAMapNaviModule.parkbottom, R.id.tv_content));
        assertTrue(Host.logged("AMapNavi", "playTTS 即将到达目的地"));

        TTAMapNaviModule.parkbottom.findViewById(R.id.tv_content).performClick();
        View list = TTAMapNaviModule.parklistbottom;
        assertEquals("已为您推荐附近1km内的车场", text(list, R.id.tv_title));
        ListView parks = list.findViewById(R.id.lv_parks);
        // Two parks are expected; row 0 shows 35 free spaces, and choosing it gives parkID 1.
        assertEquals(2, parks.getAdapter().getCount());
        View row = parks.getAdapter().getView(0, null, parks);
        assertEquals("武林广场地下停车场 空闲车位：35 距目的地241米 杭州市下城区武林广场1号", text(row, R.id.tv_name) + " "
                + text(row, R.id.tv_space_count) + " " + text(row, R.id.tv_distance) + " " + text(row, R.id.tv_address));
        assertEquals("未知", text(parks.getAdapter().getView(1, null, parks), R.id.tv_address));

        // Asking for the list again while it is open must not stack a second one, so the route
        // page's content must hold exactly one child with the list's id.
        TTAMapNaviModule.showRecommandParkList();
        ViewGroup content = route.findViewById(android.R.id.content);
        int lists = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            lists += content.getChildAt(i).getId() == R.id.parklistbottom ? 1 : 0;
        }
        assertEquals(1, lists);

        // Choosing row 0 is expected to send the action and parkID to JavaScript and to finish the
        // route page.
        parks.performItemClick(row, 0, 0);
        assertEquals(JSONObject.parseObject("{\"action\":\"goToParkDetails\",\"parkID\":1}"), host.answers.get(0));
        assertTrue(route.isFinishing());
    }

    @Test
    public void arrivalAndLeavingStopTheAudioAndArrivalLeavesTheRoutePage() throws Exception {
        Host host = new Host(false, true);
        AmapRouteActivity route = host.navigate(30.29, 120.16, null);
        Host.fix(30.30, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
        // Audio is started before arrival so the test can show that arrival stops it, as well as
        // removing the park tip and its timer.
        TTAMapNaviModule.playAudio(new File(Environment.getExternalStorageDirectory(), "xihu_brief.wav"));
        TTAMapNaviModule.naviInfoCallback.onArriveDestination(false);
        assertTrue(route.isFinishing());
        assertNull(TTAMapNaviModule.parkbottom);
        assertNull(TTAMapNaviModule.ptimer);
        assertNull(TTAMapNaviModule.mediaPlayer);
        assertFalse(TTAMapNaviModule.isPlay);

        // Leaving the page is expected to stop the audio as well.
        TTAMapNaviModule.playAudio(new File(Environment.getExternalStorageDirectory(), "xihu_brief.wav"));
        TTAMapNaviModule.naviInfoCallback.onExitPage(0);
        assertNull(TTAMapNaviModule.mediaPlayer);
        assertFalse(TTAMapNaviModule.isPlay);
    }

    @Test
    public void nothingIsRecommendedFartherThan3kmFromTheEnd() throws Exception {
        new Host(false, true).navigate(30.29, 120.16, null);
        // At 30.325, 0.035° past the end, the car is about 3.9 km away, so neither a search nor a
        // tip is expected; settle() is used because the check is that nothing happens.
        Host.fix(30.325, 120.16);
        Host.settle();
        assertEquals(0, searches());
        assertNull(TTAMapNaviModule.parkbottom);
    }

    @Test
    public void aParkEndIsOnlyHelpedWhenItHasFewerThan10FreeSpaces() throws Exception {
        Host host = new Host(false, true);
        // Park 1 is the one listed with 35 free spaces, which is not fewer than 10, so only its
        // details are fetched and no search follows. Park 3 is expected to get the tip that warns
        // its spaces are short.
        host.navigate(30.292, 120.161, "{\"isPark\":1,\"parkID\":1}");
        Host.fix(30.30, 120.16);
        Host.await(() -> Host.logged("NetUtil", "getParkInfo?"));
        Host.settle();
        assertEquals(0, searches());
        assertNull(TTAMapNaviModule.parkbottom);

        host.navigate(30.299, 120.156, "{\"isPark\":1,\"parkID\":3}");
        Host.fix(30.30, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
        assertTrue(text(TTAMapNaviModule.parkbottom, R.id.tv_content).startsWith("即将到达目的地，目标车场余位紧张"));
    }

    @Test
    public void theSearchWidensFrom1kmTo2kmOnlyOnce() throws Exception {
        Host host = new Host(false, true);
        // The end at 30.315 is about 0.56 km from the fix at 30.32. Two searches and nearDistance
        // 2 show that the search was widened once.
        host.navigate(30.315, 120.16, null);
        Host.fix(30.32, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
        assertEquals(2, TTAMapNaviModule.nearDistance);
        assertEquals(2, searches());
        TTAMapNaviModule.naviInfoCallback.onArriveDestination(true);

        // A second trip to 30.5, 120.5 is expected to add exactly two searches and show no tip, so
        // each trip searches at most twice.
        host.navigate(30.5, 120.5, null);
        Host.fix(30.51, 120.5);
        Host.await(() -> searches() == 4);
        Host.settle();
        assertEquals(4, searches());
        assertNull(TTAMapNaviModule.parkbottom);
    }
}
