/*
 * Tests the WeChat share component: each call starts WXEntryActivity with an intent carrying the
 * app id, the task name and its arguments. The entry activity answers through a broadcast that the
 * component turns into an event, and the test also checks the permission guarding that receiver.
 */
package com.e4a.runtime.components.impl.android.n69;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.android.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    /**
     * Takes the intent the component started, checks it targets the entry activity, runs that
     * activity with it, then idles the looper so its answer reaches the component.
     */
    private static void answer(mainActivity a) {
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals("com.e4a.runtime.android.wxapi.WXEntryActivity", request.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, request).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareAndLoginAnswerThroughTheBroadcast() {
        mainActivity a = TestSupport.start();
        u5faeu4fe1u5206u4eabImpl wx = new u5faeu4fe1u5206u4eabImpl(a);
        List<String> ev = TestSupport.record(wx);
        wx.初始化("appid");
        wx.分享链接1("http://127.0.0.1/", "title", "text", 1);
        // Peeked rather than taken, so answer can still take the same intent.
        Intent request = shadowOf(a).peekNextStartedActivity();
        // The extra key holds the app id passed to 初始化, task names the call, and scene is the last
        // argument, 1.
        assertEquals("appid 分享链接1 http://127.0.0.1/ title text 1", request.getStringExtra("key") + " "
                + request.getStringExtra("task") + " " + request.getStringExtra("url") + " "
                + request.getStringExtra("title") + " " + request.getStringExtra("text") + " "
                + request.getIntExtra("scene", -1));
        answer(a);
        wx.登录微信("secret");
        answer(a);
        // In the test environment both answers report failure, and the login answer carries two
        // empty values.
        assertEquals(List.of("分享完毕[false]", "登录完毕[false, , ]"), ev);
        // the answer is taken only from senders holding the app's own signature permission
        assertEquals(List.of("com.e4a.runtime.android.permission.APP_BROADCAST"), shadowOf(a.getApplication())
                .getRegisteredReceivers().stream().filter(w -> w.getIntentFilter().hasAction("E4AWEIXIN"))
                .map(w -> w.broadcastPermission).collect(Collectors.toList()));
    }
}
