/*
 * Tests the light sensor component against Robolectric's sensor manager shadow. A test first
 * decides whether a light sensor is registered, then builds the component, then sends readings and
 * checks the recorded events.
 */
package com.e4a.runtime.components.impl.android.n62;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class LightSensorTest {
    /**
     * The shadow of the application context's sensor service, where sensors are registered and
     * from which events are sent to registered listeners.
     */
    private static ShadowSensorManager sensors(mainActivity a) {
        return shadowOf((SensorManager) a.getApplicationContext().getSystemService(Context.SENSOR_SERVICE));
    }

    @Test
    public void lightReadingRaisesEvent() {
        mainActivity a = TestSupport.start();
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // The sensor is added before the component is built, and 是否有效 then reports true.
        sensors(a).addSensor(light);
        u5149u7ebfu4f20u611fu5668Impl sensor = new u5149u7ebfu4f20u611fu5668Impl(a);
        List<String> events = TestSupport.record(sensor);
        assertTrue(sensor.是否有效());
        // A single value of 120 reaches listeners and is raised as 光线改变 with that value as a
        // float.
        sensors(a).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {120f}).build());
        assertEquals(List.of("光线改变[120.0]"), events);
    }

    @Test
    public void withoutLightSensorNothingIsValidAndOtherSensorsAreIgnored() {
        mainActivity a = TestSupport.start();
        // No light sensor is registered here, and 是否有效 then reports false.
        u5149u7ebfu4f20u611fu5668Impl sensor = new u5149u7ebfu4f20u611fu5668Impl(a);
        List<String> events = TestSupport.record(sensor);
        assertFalse(sensor.是否有效());
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // onSensorChanged is called directly with an accelerometer event, so the type check runs
        // even without a registered listener, and no event is raised.
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {1f, 2f, 3f}).build());
        assertEquals(List.of(), events);
    }
}
