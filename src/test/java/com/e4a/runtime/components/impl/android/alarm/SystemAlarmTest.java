/*
 * Checks the alarm component against Robolectric's shadow AlarmManager. A repeating alarm is set
 * with an id, a period constant and a text argument, and is cancelled by that same id. The first
 * alarm below must start the background service, carrying its text under the "参数" extra. The
 * second alarm, set with a different id and text, must instead hold a pending intent that opens
 * mainActivity. Cancelling an id that is already gone must leave the other alarms scheduled.
 */
package com.e4a.runtime.components.impl.android.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.android.后台服务操作;

@RunWith(RobolectricTestRunner.class)
public class SystemAlarmTest {
    @Test
    public void startsTheServiceOrOpensMainActivityOnePeriodLaterAndCancels() throws Exception {
        mainActivity activity = TestSupport.start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        u7cfbu7edfu95f9u949fImpl alarm = new u7cfbu7edfu95f9u949fImpl(activity);

        alarm.设置闹钟(1, alarm.一个小时, "service");
        // 一个小时 is 3600000 ms, which is 60 minutes of 60000 ms each.
        assertEquals(3600000, alarms.peekNextScheduledAlarm().getIntervalMs()); // repeats every period
        // send() runs the pending intent as the alarm would when it goes off, so the next started
        // service is what the alarm itself launches.
        alarms.peekNextScheduledAlarm().operation.send();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(后台服务操作.class.getName(), started.getComponent().getClassName());
        assertEquals("service", started.getStringExtra("参数"));
        assertNotNull(activity.getPackageManager().resolveService(started, 0)); // declared in the manifest
        alarm.销毁闹钟(1);
        assertNull(alarms.peekNextScheduledAlarm());

        // The first read of the clock bounds the component's own read from below, and the later
        // read in the assertion bounds it from above, so a first trigger of now plus 900000 ms
        // (十五分钟) passes wherever in that window the time was taken.
        long before = System.currentTimeMillis();
        alarm.设置闹钟(2, alarm.十五分钟, "hello");
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
        assertTrue(scheduled.getTriggerAtMs() >= before + 900000);
        assertTrue(scheduled.getTriggerAtMs() <= System.currentTimeMillis() + 900000);
        assertEquals(900000, scheduled.getIntervalMs());
        Intent intent = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(mainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello", intent.getStringExtra("参数"));

        // Id 1 was cancelled earlier, so cancelling it again must not touch alarm 2, which stays
        // the only scheduled alarm.
        alarm.销毁闹钟(1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarm.销毁闹钟(2);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
