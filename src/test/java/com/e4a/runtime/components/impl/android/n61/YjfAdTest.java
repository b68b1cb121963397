/*
 * Tests the ad component by making its public calls and feeding it SDK-style callbacks under
 * Robolectric. A recorder collects every event the component raises, and each test compares the
 * recorded sequence after draining the main looper, so the expected lists also fix the order of
 * events.
 */
package com.e4a.runtime.components.impl.android.n61;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class YjfAdTest {
    @Test
    public void scoreAndInterstitialEvents() {
        mainActivity a = TestSupport.start();
        u6613u79efu5206u5e7fu544aImpl ad = new u6613u79efu5206u5e7fu544aImpl(a);
        List<String> ev = TestSupport.record(ad);
        ad.初始化广告("id", "key", "dev", "channel");
        ad.查询积分();
        ad.消费积分(5);
        ad.加载插屏广告();
        ad.展示插屏广告();
        // Draining the main looper delivers anything queued on it before the recorded list is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("查询积分完毕[true, 0, 积分]", "消费积分完毕[false, 0, 0, ]",
                "插屏加载完毕[false]", "插屏展示完毕[false]"), ev);
    }

    @Test
    public void sdkSuccessCallbacksMapToEvents() {
        mainActivity a = TestSupport.start();
        u6613u79efu5206u5e7fu544aImpl ad = new u6613u79efu5206u5e7fu544aImpl(a);
        List<String> ev = TestSupport.record(ad);
        // The first argument selects the kind of update: with 3 the values come back reordered as
        // a reward event [8, 20, 金币], and with 2 as a successful consume event [true, 8, 12, 金币].
        ad.updateScoreSuccess(3, 20, 8, "金币");
        ad.updateScoreSuccess(2, 12, 8, "金币");
        // The four status codes and the failed call below add only three events to the expected
        // list, so the list fixes which of these calls raise nothing.
        for (int status : new int[] {1000, 1001, 1002, 1003}) {
            ad.updateScoreSuccess(5, status, 0, "");
        }
        ad.updateScoreFailed(5, 1005, "other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("获得积分奖励[8, 20, 金币]", "消费积分完毕[true, 8, 12, 金币]",
                "插屏加载完毕[true]", "插屏展示完毕[true]", "插屏被关闭[]"), ev);
    }
}
