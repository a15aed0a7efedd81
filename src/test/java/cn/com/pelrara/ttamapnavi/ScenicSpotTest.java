package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotTest {

    /** A first fix outside the West Lake spot, then one inside it, which downloads its audio. */
    private static void enterSpot() throws Exception {
        Host.fix(30.25, 120.125);
        Host.await(() -> TTAMapNaviModule.scenicSpots.size() == 1);
        Host.fix(30.25, 120.145);
        Host.await(() -> TTAMapNaviModule.mapAudio.containsKey("1"));
    }

    private static void playInSpot() throws Exception {
        enterSpot();
        Host.fix(30.251, 120.15);
        Host.await(() -> TTAMapNaviModule.bottom != null);
    }

    private static long logCount(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    private static boolean played(String file) {
        return ShadowLog.getLogsForTag(TTAMapNaviModule.TAG).stream().anyMatch(l -> l.msg.startsWith("播放音频:") && l.msg.endsWith(file));
    }

    @Test
    public void enteringASpotPlaysItsBriefAudioAndATapPlaysTheDetailedOne() throws Exception {
        new Host(true, false).navigate(30.29, 120.16, null);
        playInSpot();
        TextView content = TTAMapNaviModule.bottom.findViewById(R.id.tv_content);
        assertEquals("您已进入西湖景区 \n点击收听该景区的详细介绍(10)", content.getText().toString());
        assertTrue(Host.logged("AMapNavi", "stopSpeak"));
        Host.await(() -> played("xihu_brief.wav"));

        content.performClick();
        Host.await(() -> played("xihu_detail.wav"));
        content.performClick();
        assertEquals(View.GONE, TTAMapNaviModule.bottom.getVisibility());
        assertFalse(TTAMapNaviModule.isPlay);
        assertFalse(TTAMapNaviModule.isScenicSpotTipShow);
        assertTrue(Host.logged("AMapNavi", "startSpeak"));
    }

    @Test
    public void aSpotIsIntroducedOncePerUserAndDay() throws Exception {
        Host host = new Host(true, false);
        host.navigate(30.29, 120.16, null);
        playInSpot();
        TTAMapNaviModule.naviInfoCallback.onArriveDestination(true);

        host.navigate(30.29, 120.16, null);
        enterSpot();
        Host.fix(30.251, 120.15);
        Host.settle();
        assertNull(TTAMapNaviModule.bottom);
        assertEquals(1, logCount("AMapNavi", "stopSpeak"));
    }

    @Test
    public void outsideTheSpotNothingPlaysAndTheSpotsAreQueriedAgainAfter3km() throws Exception {
        new Host(true, false).navigate(30.29, 120.16, null);
        Host.fix(30.25, 120.125);
        Host.await(() -> TTAMapNaviModule.scenicSpots.size() == 1);
        Host.fix(30.235, 120.13);
        Host.fix(30.23, 120.10);
        Host.await(() -> logCount("NetUtil", "searchScenicSpots?") == 2);
        Host.settle();
        assertTrue(TTAMapNaviModule.mapAudio.isEmpty());
        assertNull(TTAMapNaviModule.bottom);
    }

    @Test
    public void theTipCountsDownAndHides() throws Exception {
        new Host(true, false).navigate(30.29, 120.16, null);
        playInSpot();
        TTAMapNaviModule.seconds = 2;
        TextView content = TTAMapNaviModule.bottom.findViewById(R.id.tv_content);
        Host.await(() -> content.getText().toString().endsWith("(1)"));
        Host.await(() -> TTAMapNaviModule.bottom.getVisibility() == View.GONE);
        assertFalse(TTAMapNaviModule.isScenicSpotTipShow);
    }
}
