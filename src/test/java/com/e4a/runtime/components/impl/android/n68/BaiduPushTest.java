/*
 * Tests the push component: initialising with an API key, setting and removing tags, and turning
 * pushed messages and notification clicks into events. PushManager.push sends a message for a key
 * and an optional tag and returns whether it was accepted, and looper idling delivers the results.
 * The first test also checks the permission guarding the component's broadcast receiver.
 */
package com.e4a.runtime.components.impl.android.n68;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.baidu.android.pushservice.PushManager;
import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class BaiduPushTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedMessagesAndNotificationsReachTheComponent() throws Exception {
        mainActivity a = TestSupport.start();
        u767eu5ea6u63a8u9001Impl push = new u767eu5ea6u63a8u9001Impl(a);
        List<String> ev = TestSupport.record(push);
        push.初始化("ApiKey0001");
        idle();
        // The first event is the initialisation success with two numbers; later checks skip it
        // through subList.
        assertTrue(ev.get(0), ev.get(0).matches("初始化成功\\[\\d+, \\d+\\]"));
        push.设置分组标记("news,sport");
        idle();
        // An untagged message and one for a tag that was set are accepted; a tag never set is
        // refused.
        assertTrue(PushManager.push("ApiKey0001", null, null, "hello"));
        assertTrue(PushManager.push("ApiKey0001", "sport", null, "goal"));
        assertFalse(PushManager.push("ApiKey0001", "music", null, "song"));
        push.删除分组标记("sport");
        idle();
        // After the tag sport is removed, messages for it are refused.
        assertFalse(PushManager.push("ApiKey0001", "sport", null, "again"));
        // With a title the message becomes a notification instead of a plain message event.
        assertTrue(PushManager.push("ApiKey0001", "news", "Title", "read me"));
        idle();
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the notification's content intent raises the click event carrying the message
        // text.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        idle();
        assertEquals(List.of("收到推送消息[hello]", "收到推送消息[goal]", "推送通知被单击[read me]"), ev.subList(1, ev.size()));
        // the component's receiver is reached only by senders holding the app's own signature permission
        assertEquals(List.of("com.e4a.runtime.android.permission.APP_BROADCAST"), shadowOf(a.getApplication())
                .getRegisteredReceivers().stream().filter(w -> w.getIntentFilter().hasAction("baidutuisong"))
                .map(w -> w.broadcastPermission).collect(Collectors.toList()));
    }

    @Test
    public void aBadKeyBindsNothing() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u63a8u9001Impl push = new u767eu5ea6u63a8u9001Impl(a);
        List<String> ev = TestSupport.record(push);
        // A bad key raises no events, and its pushes are refused.
        push.初始化("bad key");
        push.设置分组标记("news");
        idle();
        assertFalse(PushManager.push("bad key", null, null, "hello"));
        assertEquals(List.of(), ev);
    }

    @Test
    public void tagsAreSplitAtCommasAndEmptyOnesAreRefused() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u63a8u9001Impl push = new u767eu5ea6u63a8u9001Impl(a);
        push.初始化("ApiKey0002");
        // An empty string is refused, and in "a,,b c" only commas split, so the tags are "a" and
        // "b c", the empty piece is dropped, and "b" alone is not a tag.
        push.设置分组标记("");
        push.设置分组标记("a,,b c");
        idle();
        assertTrue(PushManager.push("ApiKey0002", "a", null, "1"));
        assertTrue(PushManager.push("ApiKey0002", "b c", null, "2"));
        assertFalse(PushManager.push("ApiKey0002", "", null, "3"));
        assertFalse(PushManager.push("ApiKey0002", "b", null, "4"));
    }
}
