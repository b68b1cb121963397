/*
 * Tests the video player component. Playing starts VideoViewPlayingActivity with the settings
 * passed as intent extras. The test builds that activity itself with Robolectric, and
 * ShadowMediaPlayer supplies fake media of a given duration. Events raised in the activity and by
 * the player reach the component, which records them. The second test switches sources until one
 * ends and one fails.
 */
package com.e4a.runtime.components.impl.android.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class u767eu5ea6u64adu653eu5668Test {
    private static final String VIDEO = "http://127.0.0.1/a.mp4";

    private static void media(String url, int ms) {
        // Registers fake media of the given duration for the URL with no scheduled errors. The
        // player needs this registration before it can prepare that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    private static void idle(int ms) {
        // Advances the main looper's clock, which runs due messages and the fake player's
        // scheduled progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playStartsThePlayerWhoseMessagesRaiseEvents() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u64adu653eu5668Impl v = new u767eu5ea6u64adu653eu5668Impl(a);
        List<String> ev = TestSupport.record(v);
        v.初始化("ak", "sk");
        v.置字幕大小(30);
        v.置字幕颜色(-65536);
        v.置HttpHeader("Referer: http://127.0.0.1/");
        v.置UserAgent("UA");
        // Makes Robolectric check that each started activity is declared, rather than accepting
        // any intent.
        shadowOf(a.getApplication()).checkActivities(true);
        v.播放视频(VIDEO, "/sdcard/a.srt");
        // The activity is not launched automatically, so the test takes the intent and builds the
        // activity itself.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoViewPlayingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VIDEO, intent.getDataString());
        assertEquals("ak sk /sdcard/a.srt 30 -65536 Referer: http://127.0.0.1/ UA",
                String.join(" ", intent.getStringExtra("AK"), intent.getStringExtra("SK"), intent.getStringExtra("ZMDZ"),
                        "" + intent.getIntExtra("ZMDX", 0), "" + intent.getIntExtra("ZMYS", 0),
                        intent.getStringExtra("HttpHeader"), intent.getStringExtra("UserAgent")));

        // Registered before setup, because the activity sets its data source while it is being set
        // up.
        media(VIDEO, 90_000);
        ActivityController<VideoViewPlayingActivity> c = Robolectric.buildActivity(VideoViewPlayingActivity.class, intent).setup();
        idle(0);
        c.get().上一个.performClick();
        c.get().下一个.performClick();
        // KEYCODE_VOLUME_UP is 24, the value the key event carries.
        c.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        v.置播放位置(80.5);
        // Seeking to 80.5 s and playing 5 s more leaves 85.5 s. The close event reports the 90 s
        // duration and 85 s.
        idle(5000);
        v.退出播放界面();
        idle(0);
        // Finishing the activity does not run its lifecycle here, so the controller drives pause,
        // stop and destroy.
        c.pause().stop().destroy();
        idle(0);
        assertEquals(List.of("准备就绪[]", "上一个被点击[]", "下一个被点击[]", "按下某键[24]", "播放界面被关闭[90, 85]"), ev);
    }

    @Test
    public void switchingPlaysTheNewSourceToItsEndOrTellsItsError() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u64adu653eu5668Impl v = new u767eu5ea6u64adu653eu5668Impl(a);
        List<String> ev = TestSupport.record(v);
        media(VIDEO, 90_000);
        v.初始化("ak", "sk");
        v.播放视频(VIDEO, "");
        Robolectric.buildActivity(VideoViewPlayingActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        idle(0);
        media("http://127.0.0.1/b.mp4", 2000);
        v.切换播放("http://127.0.0.1/b.mp4", "");
        // The 2 s source b plays past its end within 3 s, giving a ready event and then a
        // completion event.
        idle(3000);
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // Schedules an error 500 ms into c, which falls inside the 1 s idle. So c reports ready
        // and then an error, with no completion.
        broken.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/c.mp4"), broken);
        v.切换播放("http://127.0.0.1/c.mp4", "");
        idle(1000);
        assertEquals(List.of("准备就绪[]", "准备就绪[]", "播放完毕[]", "准备就绪[]", "出现错误[]"), ev);
    }
}
