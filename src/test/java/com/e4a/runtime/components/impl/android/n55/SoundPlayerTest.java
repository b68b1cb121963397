/*
 * Tests the sound effect player built on a SoundPool. A loaded file reports 载入完毕 with the id that
 * 载入音效 returned, and the stream is played, paused, resumed and stopped. Destroying the activity
 * releases the pool, and an activity whose player was never initialised must still be destroyable.
 * An empty name or a missing asset gives -1.
 */
package com.e4a.runtime.components.impl.android.n55;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    @Test
    public void loadsPlaysAndIsReleasedWithTheActivity() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        u97f3u6548u64adu653eu5668Impl player = new u97f3u6548u64adu653eu5668Impl(c.get());
        List<String> events = TestSupport.record(player);
        player.初始化播放器(2);
        // The pool is read from the private field sp, which is only set once 初始化播放器 has run.
        SoundPool pool = ReflectionHelpers.getField(player, "sp");
        int id = player.载入音效("/sdcard/ding.ogg");
        // The shadow pool never finishes a load by itself; this call fires the load listener that
        // raises 载入完毕.
        shadowOf(pool).notifyPathLoaded("/sdcard/ding.ogg", true);
        assertEquals(List.of("载入完毕[" + id + "]"), events);
        int stream = player.播放音效(id, 0);
        player.暂停播放(stream);
        player.继续播放(stream);
        player.停止播放(stream);
        assertTrue(shadowOf(pool).wasPathPlayed("/sdcard/ding.ogg"));
        // Tearing the activity down is what must release the pool checked below.
        c.pause().stop().destroy();
        // PlayerBase marks a released player with PLAYER_STATE_RELEASED (0)
        assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
    }

    @Test
    public void aPlayerNeverInitialisedLetsTheActivityBeDestroyed() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        new u97f3u6548u64adu653eu5668Impl(c.get());
        // Passes as long as destroy throws nothing, even though no pool was ever created.
        c.pause().stop().destroy();
    }

    @Test
    public void emptyNameOrMissingAssetGivesMinusOne() {
        u97f3u6548u64adu653eu5668Impl player = new u97f3u6548u64adu653eu5668Impl(TestSupport.start());
        player.初始化播放器(1);
        assertEquals(-1, player.载入音效(""));
        assertEquals(-1, player.载入音效("missing.ogg"));
    }
}
