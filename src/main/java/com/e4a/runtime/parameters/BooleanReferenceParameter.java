package com.e4a.runtime.parameters;

/** A boolean an event handler can set, read back by the component after the event. */
public class BooleanReferenceParameter {
    /**
     * Holds the constructor's value until set is called. There is no synchronization.
     */
    private boolean value;

    public BooleanReferenceParameter(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
