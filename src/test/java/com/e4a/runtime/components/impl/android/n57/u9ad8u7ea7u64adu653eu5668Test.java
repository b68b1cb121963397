/*
 * Drives the video player component against ShadowMediaPlayer with a registered 1000 ms clip that
 * reports 40% buffered 100 ms into playback. Position updates come from a thread that posts to the
 * main looper, so run advances the looper, sleeps and idles again. The tests cover a full play
 * with one completion, silence before a file is open and after pause or close, and the toasts for
 * a missing view or a file that fails to open.
 */
package com.e4a.runtime.components.impl.android.n57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class u9ad8u7ea7u64adu653eu5668Test {
    private static final String FILE = "/sdcard/a.mp4";

    private u9ad8u7ea7u64adu653eu5668Impl player(mainActivity a) {
        // Duration 1000 ms with no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // Fires the buffering listener with 40 at offset 100 by reading it from MediaPlayer's
        // private field.
        info.scheduleEventAtOffset(100, (mp, shadow) -> ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(mp,
                "mOnBufferingUpdateListener").onBufferingUpdate(mp, 40));
        // The shadow needs media info registered for a path before that path can be set as a data
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE), info);
        u9ad8u7ea7u64adu653eu5668Impl p = new u9ad8u7ea7u64adu653eu5668Impl(a);
        // getView must be called before 打开; without the view, 打开 only shows a toast, as the last
        // test checks.
        p.getView();
        return p;
    }

    /** Runs the main looper for the given time, then what the position thread posts meanwhile. */
    private static void run(int ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensPlaysSeeksAndFinishes() throws Exception {
        u9ad8u7ea7u64adu653eu5668Impl p = player(TestSupport.start());
        List<String> ev = TestSupport.record(p);
        p.打开(FILE);
        run(0);
        assertEquals(List.of("打开完毕[true]"), ev);
        assertEquals(1000, p.取视频时长());
        p.播放();
        // 200 ms of playback passes the 100 ms offset of the buffering event.
        run(200);
        assertTrue(ev.toString(), ev.contains("缓冲进度改变[40]"));
        // Seeking reports the new position after the looper runs.
        p.置播放位置(600);
        run(0);
        assertTrue(ev.toString(), ev.contains("播放位置改变[600]"));
        // 500 ms after position 600 passes the 1000 ms end, so the final two events are position
        // 1000 and a single completion.
        run(500);
        assertEquals("播放完毕[]", ev.get(ev.size() - 1));
        assertEquals("播放位置改变[1000]", ev.get(ev.size() - 2));
        assertEquals(1, Collections.frequency(ev, "播放完毕[]"));
        // Duration 0 stands for a stream with no known end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/live"), new ShadowMediaPlayer.MediaInfo(0, 0));
        p.打开("/sdcard/live");
        run(0);
        p.播放();
        run(200);
        assertEquals(1, Collections.frequency(ev, "播放完毕[]")); // a stream without a duration plays on
    }

    @Test
    public void playNeedsAnOpenFileAndPauseOrCloseStopThePositions() throws Exception {
        u9ad8u7ea7u64adu653eu5668Impl p = player(TestSupport.start());
        List<String> ev = TestSupport.record(p);
        // Playing before anything is opened raises no event.
        p.播放();
        run(0);
        assertEquals(List.of(), ev);
        p.打开(FILE);
        run(0);
        p.播放();
        p.暂停();
        run(0);
        ev.clear();
        // Clearing and running again shows that nothing is reported while paused.
        run(0);
        assertEquals(List.of(), ev);
        // After 关闭, a play request is ignored again.
        p.关闭();
        p.播放();
        run(0);
        assertEquals(List.of(), ev);
    }

    @Test
    public void noViewOrAFileThatWontOpenIsToldInAToast() {
        mainActivity a = TestSupport.start();
        // A player whose view was never created only shows a toast.
        new u9ad8u7ea7u64adu653eu5668Impl(a).打开(FILE);
        assertEquals("播放器未创建", ShadowToast.getTextOfLatestToast());
        // The shadow throws this IOException when the path is set, and the component answers with
        // a toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/bad.mp4"), new IOException());
        player(a).打开("/sdcard/bad.mp4");
        assertEquals("打开出错", ShadowToast.getTextOfLatestToast());
    }
}
