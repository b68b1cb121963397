/*
 * Robolectric tests for the status-bar notification component, checked against Android's shadowed
 * NotificationManager. Each test wraps a mainActivity in the component, records the events it
 * raises and then fetches the posted Notification by its id. Clicks are checked two ways. In the
 * first test the notification's PendingIntent starts mainActivity, and the event is expected once
 * the controller hands that intent back through newIntent. In the second test no activity starts
 * and the event appears only after the main looper idles. The third test covers replacing a
 * progress notification under the same id, deleting one id and clearing all.
 */
package com.e4a.runtime.components.impl.android.n73;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class u72b6u6001u680fu901au77e5Test {

    @Test
    public void showsNotificationWhoseClickReturnsToMainActivityWithItsNumber() throws Exception {
        // The controller is kept, unlike with TestSupport.start, so that the intent the
        // notification launches can be fed back through newIntent.
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        mainActivity a = c.get();
        u72b6u6001u680fu901au77e5Impl n = new u72b6u6001u680fu901au77e5Impl(a);
        List<String> ev = TestSupport.record(n);
        // With both boolean flags true the test expects auto-cancel to be set and a click to start
        // mainActivity; the second test passes both false and expects neither.
        n.添加通知(7, "有新消息", "标题", "内容", android.R.drawable.stat_notify_chat, true, true);

        ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification no = nm.getNotification(7);
        assertEquals("有新消息", no.tickerText.toString());
        assertEquals("标题", no.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("内容", no.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(android.R.drawable.stat_notify_chat, no.getSmallIcon().getResId());
        // A non-zero result means the FLAG_AUTO_CANCEL bit is set.
        assertNotEquals(0, no.flags & Notification.FLAG_AUTO_CANCEL);

        // Robolectric records the started activity instead of launching it, so the next line can
        // read it back.
        no.contentIntent.send();
        Intent started = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(mainActivity.class.getName(), started.getComponent().getClassName());
        // Only this intent should produce 通知被单击[7]; the bare intent on the next line must add
        // nothing, so the list holds exactly one entry.
        c.newIntent(started);
        c.newIntent(new Intent()); // an intent from elsewhere raises nothing
        assertEquals(Collections.singletonList("通知被单击[7]"), ev);
    }

    @Test
    public void notificationThatDoesNotStartAppReportsClickThroughBroadcast() throws Exception {
        mainActivity a = TestSupport.start();
        u72b6u6001u680fu901au77e5Impl n = new u72b6u6001u680fu901au77e5Impl(a);
        List<String> ev = TestSupport.record(n);
        n.添加通知(8, "", "t", "x", android.R.drawable.stat_notify_chat, false, false);
        ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification no = nm.getNotification(8);
        assertEquals(0, no.flags & Notification.FLAG_AUTO_CANCEL);
        no.contentIntent.send();
        // The click arrives by broadcast, which is delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // A null result means the click started no activity.
        assertEquals(null, shadowOf(a.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList("通知被单击[8]"), ev);
    }

    @Test
    public void progressNotificationAndRemoval() {
        mainActivity a = TestSupport.start();
        u72b6u6001u680fu901au77e5Impl n = new u72b6u6001u680fu901au77e5Impl(a);
        ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
        // Progress 40 of a fixed maximum of 100 is expected to keep the notification ongoing until
        // it reaches 100.
        n.添加下载进度通知(3, "pb", "下载", 40);
        Notification no = nm.getNotification(3);
        assertEquals(40, no.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, no.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertNotEquals(0, no.flags & Notification.FLAG_ONGOING_EVENT);
        // Posting under the same id 3 replaces the notification, so size stays 1 and the ongoing
        // flag is gone at 100.
        n.添加下载进度通知(3, "pb", "下载", 100);
        assertEquals(0, nm.getNotification(3).flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(1, nm.size());

        // Id 4 is added so that deleting id 3 leaves exactly one, which 清空通知 then removes.
        n.添加通知(4, "", "t", "x", android.R.drawable.stat_notify_chat, true, true);
        n.删除通知(3);
        assertEquals(null, nm.getNotification(3));
        assertEquals(1, nm.size());
        n.清空通知();
        assertEquals(0, nm.size());
    }
}
