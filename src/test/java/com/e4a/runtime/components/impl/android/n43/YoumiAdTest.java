/*
 * Robolectric tests for the ad component with no network behind it. Every ad, parameter and update
 * request must end in a failure event, while points are kept locally with balance checks. The
 * splash activity must keep waiting until both permissions are granted, then hand over to
 * SplashActivity2, and both end up finishing.
 */
package com.e4a.runtime.components.impl.android.n43;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class YoumiAdTest {
    @Test
    public void adsWithoutNetworkReportFailures() {
        mainActivity a = TestSupport.start();
        u6709u7c73u5e7fu544aImpl ad = new u6709u7c73u5e7fu544aImpl(a);
        List<String> ev = TestSupport.record(ad);
        ad.getView();
        ad.初始化广告("id", "secret", false, true, true);
        ad.显示插播广告();
        ad.显示视频广告("user", "tips");
        ad.异步获取参数值("key", "default");
        ad.检查更新();
        // The synchronous lookup falls back to the given default.
        assertEquals("default", ad.同步获取参数值("key", "default"));
        // Drains events posted to the main looper; the banner and interstitial results close the
        // expected list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("视频播放失败[-1]", "获取参数完毕[false, key, default]", "检查更新完毕[false, 0, , , ]",
                "横幅加载完毕[false]", "插屏被展示[false]"), ev);
    }

    @Test
    public void pointsAreAwardedSpentAndKept() {
        mainActivity a = TestSupport.start();
        u6709u7c73u5e7fu544aImpl ad = new u6709u7c73u5e7fu544aImpl(a);
        List<String> ev = TestSupport.record(ad);
        ad.getView();
        ad.初始化广告("id", "secret", false, false, false);
        assertTrue(ad.增加积分(10));
        // Spending 15 from a balance of 10 is refused and leaves 10, so the next spend of 4 gives
        // 6.
        assertFalse(ad.减少积分(15));
        assertTrue(ad.减少积分(4));
        assertEquals(6f, ad.查询积分(), 0);
        // An award raises both a balance change and an earned event; the refused spend raises
        // nothing.
        assertEquals(List.of("积分数量改变[10.0]", "赚得积分[10.0]", "积分数量改变[6.0]"), ev);
    }

    @Test
    public void splashWaitsForPermissionsThenReturnsToTheMainActivity() {
        mainActivity a = TestSupport.start();
        u6709u7c73u5e7fu544aImpl ad = new u6709u7c73u5e7fu544aImpl(a);
        // Constructing the component without the permissions already starts the app details
        // settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        ad.显示开屏广告();
        Intent splashIntent = shadowOf(a).getNextStartedActivity();
        // setup carries the splash activity through create, start and resume, which is when it
        // asks for settings.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // back from settings without the permissions: still waiting
        shadowOf(splash).receiveResult(settings, 0, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions is what lets the next return from settings go on.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(splash).receiveResult(settings, 0, null);
        // The next started activity is SplashActivity2, the hand-over step.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // Setting up the second activity lets it finish at once, and by then the splash activity
        // is finishing too.
        SplashActivity2 second = Robolectric.buildActivity(SplashActivity2.class, next).setup().get();
        assertTrue(splash.isFinishing());
        assertTrue(second.isFinishing());
    }
}
