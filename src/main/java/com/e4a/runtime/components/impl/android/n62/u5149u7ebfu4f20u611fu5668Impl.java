package com.e4a.runtime.components.impl.android.n62;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.util.List;

/**
 * Registers for readings in the constructor and unregisters when the activity is destroyed, so
 * updates keep arriving for the activity's lifetime.
 */
public class u5149u7ebfu4f20u611fu5668Impl extends ComponentImpl implements u5149u7ebfu4f20u611fu5668, SensorEventListener {

    private final SensorManager sensors;

    /**
     * Create the LightSensor component
     * @param container the form that this sensor will be added to
     */
    public u5149u7ebfu4f20u611fu5668Impl(ComponentContainer container) {
        super(container);

        sensors = (SensorManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getSystemService(Context.SENSOR_SERVICE);
        // If the device has no light sensor, getDefaultSensor returns null and no readings ever
        // arrive; 是否有效 reports this case.
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_GAME);
        mainActivity.getContext().addOnDestroyListener(() -> sensors.unregisterListener(this));

    }

    /*
     * Called when the sensor event has occurred.
     * @param sensorEvent
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Guards against events from any other sensor type reaching this listener.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
            // For TYPE_LIGHT the first value is the illuminance in lux.
            光线改变(sensorEvent.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public void 光线改变(float 当前光线) {
        EventDispatcher.dispatchEvent(this,"光线改变",当前光线);
    }

    /*
     * Is this LightSensor available on the current device
     * @return true for availability
     */
    public boolean 是否有效() {
        // Checks the full list rather than the default sensor, so it reports true whenever any
        // light sensor exists.
        List<Sensor> sensorList = sensors.getSensorList(Sensor.TYPE_LIGHT);
        return sensorList != null && !sensorList.isEmpty();
    }
}
