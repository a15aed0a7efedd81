/*
 * Tests the scenic spot introduction during navigation. The cases cover the brief audio on
 * entering 西湖景区 and the detailed audio on a tap, one introduction per user, re-querying spots
 * after the car moves away, the tip's countdown, a park tip after the audio, and failed downloads
 * and playback. enterSpot() and playInSpot() drive the car in with three fixes: one to load the
 * spots, one to fetch the audio and one to play it.
 */
package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotTest {

    /** A first fix outside the West Lake spot, then one inside it, which downloads its audio. */
    private static void enterSpot() throws Exception {
        Host.fix(30.25, 120.125);
        // Exactly one spot is expected near this first fix.
        Host.await(() -> TTAMapNaviModule.scenicSpots.size() == 1);
        Host.fix(30.25, 120.145);
        // This fix is expected to download the spot's audio, which shows up as an entry under key
        // "1".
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
        // Matches only the module's 播放音频: entries that end with this file name, so playing the
        // brief file does not count as playing the detailed one.
        return ShadowLog.getLogsForTag(TTAMapNaviModule.TAG).stream().anyMatch(l -> l.msg.startsWith("播放音频:") && l.msg.endsWith(file));
    }

    @Test
    public void enteringASpotPlaysItsBriefAudioAndATapPlaysTheDetailedOne() throws Exception {
        new Host(true, false).navigate(30.29, 120.16, null);
        playInSpot();
        TextView content = TTAMapNaviModule.bottom.findViewById(R.id.tv_content);
        // The tip is expected to count down from (10), and the navigation voice to be silenced
        // before the brief audio plays.
        assertEquals("您已进入西湖景区 \n点击收听该景区的详细介绍(10)", content.getText().toString());
        assertTrue(Host.logged("AMapNavi", "stopSpeak"));
        Host.await(() -> played("xihu_brief.wav"));

        content.performClick();
        Host.await(() -> played("xihu_detail.wav"));
        // A second tap is expected to hide the tip, stop the audio and give the voice back.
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

        // A second trip through the same spot for the same user is expected to bring no tip and no
        // second stopSpeak.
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
        // From the first fix, (30.235, 120.13) is about 1.7 km away and (30.23, 120.10) about 3.3
        // km (2.2 km north–south, 2.4 km east–west at 96 km per degree). Only the second fix is
        // expected to trigger a second spot query, and neither fix is inside the spot.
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
        // Lowering seconds to 2 makes the countdown reach (1) and hide the tip well within the
        // wait limit.
        TTAMapNaviModule.seconds = 2;
        TextView content = TTAMapNaviModule.bottom.findViewById(R.id.tv_content);
        Host.await(() -> content.getText().toString().endsWith("(1)"));
        Host.await(() -> TTAMapNaviModule.bottom.getVisibility() == View.GONE);
        assertFalse(TTAMapNaviModule.isScenicSpotTipShow);
    }

    @Test
    public void afterTheDetailedAudioEndsAParkIsStillRecommended() throws Exception {
        new Host(true, true).navigate(30.29, 120.16, null);
        playInSpot();
        TTAMapNaviModule.bottom.findViewById(R.id.tv_content).performClick();
        Host.await(() -> played("xihu_detail.wav"));
        // Two seconds of looper time let the 1000 ms detailed file end. The fix at 30.27 is then
        // about 2.2 km before the end, and a park tip is still expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.fix(30.27, 120.16);
        Host.await(() -> TTAMapNaviModule.parkbottom != null);
    }

    @Test
    public void aFailedDownloadOrASpotWithoutAudioStopsNoLaterDownload() throws Exception {
        new Host(true, false).navigate(30.29, 120.16, null);
        Host.fix(29.615, 119.095);
        Host.await(() -> TTAMapNaviModule.scenicSpots.size() == 3);
        Host.fix(29.605, 119.09); // 梅峰岛: its audio is not on the server
        Host.await(() -> Host.logged(TTAMapNaviModule.TAG, "网络错误:"));
        Host.fix(29.605, 119.105); // 龙山岛: no detailed audio
        Host.await(() -> Host.logged(TTAMapNaviModule.TAG, "下载完成:"));
        Host.fix(29.605, 119.075); // 千岛湖
        // Only the third spot is expected to leave an entry in mapAudio, under key "2", so neither
        // earlier spot stops its download.
        Host.await(() -> TTAMapNaviModule.mapAudio.containsKey("2"));
        assertEquals(1, TTAMapNaviModule.mapAudio.size());
    }

    @Test
    public void aFailedPlaybackLeavesNoReleasedPlayerForTheNextAudio() throws Exception {
        new Host(true, false);
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.wav");
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // An error is scheduled half-way through the 1000 ms file. Afterwards the player is
        // expected to be dropped, so the next file can still play.
        info.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken.getPath()), info);
        TTAMapNaviModule.playAudio(broken);
        Host.await(() -> played("broken.wav"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(TTAMapNaviModule.isPlay);
        assertNull(TTAMapNaviModule.mediaPlayer);
        TTAMapNaviModule.playAudio(new File(Environment.getExternalStorageDirectory(), "xihu_brief.wav"));
        Host.await(() -> played("xihu_brief.wav"));
    }
}
