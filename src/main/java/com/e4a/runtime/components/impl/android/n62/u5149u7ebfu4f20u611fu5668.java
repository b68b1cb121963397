/*
 * Declares a light sensor component that raises an event with each new reading and reports whether
 * the device has a light sensor.
 */
package com.e4a.runtime.components.impl.android.n62;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.SensorComponent;

@SimpleComponent
@SimpleObject
public interface  u5149u7ebfu4f20u611fu5668  extends SensorComponent   {

    @SimpleEvent
    void 光线改变(float 当前光线);

    @SimpleProperty
    boolean 是否有效();
}
