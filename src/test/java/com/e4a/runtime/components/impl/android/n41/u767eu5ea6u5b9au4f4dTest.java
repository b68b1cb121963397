/*
 * Robolectric tests for the location component. A helper feeds one fix through the shadow
 * LocationManager and drains the main looper. The tests check which fixes become 位置改变 events and
 * when the reminder armed by 开启位置提醒 fires. TestSupport.record turns every event into a string of
 * its name and argument list, so assertions compare plain strings.
 */
package com.e4a.runtime.components.impl.android.n41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class u767eu5ea6u5b9au4f4dTest {
    /**
     * Every fix gets accuracy 12 and speed 3, which is why those two values appear as the third
     * and fourth event arguments.
     */
    private static void at(mainActivity a, String provider, double latitude, double longitude) {
        Location l = new Location(provider);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(12f);
        l.setSpeed(3f);
        // Advances the looper clock five seconds before stamping, so each fix's elapsed-realtime
        // time is later than the previous one's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Runs the callbacks the simulated fix posted to the main looper, so its events are
        // recorded before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsLocationsFromGpsAndNetworkWhileStarted() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u5b9au4f4dImpl b = new u767eu5ea6u5b9au4f4dImpl(a);
        List<String> ev = TestSupport.record(b);
        // This fix comes before 开始定位, so it must produce no event; the expected list holds only
        // the two fixes sent while started.
        at(a, LocationManager.GPS_PROVIDER, 39.9, 116.4);
        b.开始定位();
        at(a, LocationManager.GPS_PROVIDER, 39.9, 116.4);
        at(a, LocationManager.NETWORK_PROVIDER, 39.5, 116.5);
        b.停止定位();
        // This fix comes after 停止定位 and must not be reported either.
        at(a, LocationManager.GPS_PROVIDER, 39.9, 116.4);
        assertEquals(List.of("位置改变[39.9, 116.4, 12.0, 3.0, null]", "位置改变[39.5, 116.5, 12.0, 3.0, null]"), ev);
    }

    @Test
    public void remindsOnceOnComingWithinTheDistanceUntilClosed() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u5b9au4f4dImpl b = new u767eu5ea6u5b9au4f4dImpl(a);
        List<String> ev = TestSupport.record(b);
        // The target lies 0.01 degree of latitude, about 1.1 km, north of the first fix, so that
        // fix is outside the 500 radius while the next two are inside.
        b.开启位置提醒(39.91, 116.4, 500);
        at(a, LocationManager.GPS_PROVIDER, 39.9, 116.4);
        at(a, LocationManager.GPS_PROVIDER, 39.909, 116.4);
        // Still inside the radius, so no second reminder may follow.
        at(a, LocationManager.GPS_PROVIDER, 39.9095, 116.4);
        ev.removeIf(e -> e.startsWith("位置改变"));
        assertEquals(ev.toString(), 1, ev.size());
        // Keeps only digits and dots, which assumes the reminder event carries a single number.
        float distance = Float.parseFloat(ev.get(0).replaceAll("[^0-9.]", ""));
        // 39.91 minus 39.909 is 0.001 degree of latitude, roughly 111 m, the distance at the first
        // fix inside the radius.
        assertTrue(ev.toString(), distance > 100 && distance < 120);
        b.关闭位置提醒();
        at(a, LocationManager.GPS_PROVIDER, 39.9, 116.4);
        at(a, LocationManager.GPS_PROVIDER, 39.909, 116.4);
        ev.removeIf(e -> e.startsWith("位置改变"));
        // Leaving and re-entering after 关闭位置提醒 adds no reminder, so the count stays at one.
        assertEquals(1, ev.size());
    }
}
