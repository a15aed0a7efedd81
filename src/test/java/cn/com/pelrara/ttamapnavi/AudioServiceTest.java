/*
 * Checks AudioService with one file. While a 1000 ms file plays, the service is expected to keep
 * the navigation voice quiet; afterwards it should let the voice speak again and stop itself. When
 * the file cannot be set, it is expected to do the same straight away.
 */
package cn.com.pelrara.ttamapnavi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

    @Test
    public void playsTheFileThenResumesNavigationVoiceAndStops() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "intro.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioService service = new AudioService(RuntimeEnvironment.getApplication(), file);
        service.onStartCommand(null, 0, 1);
        Host.await(() -> Host.logged(AudioService.TAG, "播放音频"));
        // Before the clock moves, the voice must still be held back, so no startSpeak may have
        // been logged.
        assertFalse(Host.logged("AMapNavi", "startSpeak"));

        // One second of looper time reaches the end of the 1000 ms file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Host.logged("AMapNavi", "startSpeak"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFileThatCannotBeSetResumesNavigationVoiceAndStops() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.wav");
        // Setting this path as the data source throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("no such file"));
        AudioService service = new AudioService(RuntimeEnvironment.getApplication(), file);
        // This is checked before onStartCommand, so the failure is expected to show while the
        // service is being constructed.
        assertTrue(Host.logged("AMapNavi", "startSpeak"));
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
