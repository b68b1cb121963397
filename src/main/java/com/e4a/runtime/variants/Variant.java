package com.e4a.runtime.variants;

/** A value held in a collection or hash table. */
public abstract class Variant {
    /**
     * Variants without an array throw here, as a failed cast would.
     */
    public Object getArray() {
        throw new ClassCastException(getClass().getSimpleName() + " is not an array");
    }

    public abstract String getString();
}
