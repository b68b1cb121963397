package com.e4a.runtime.components;

/** A component that reports what a sensor measures. */
public interface SensorComponent extends Component {
}
