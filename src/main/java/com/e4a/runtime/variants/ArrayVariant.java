/*
 * Wraps a string array: getArray returns the same array object, and getString formats it as
 * Arrays.toString does, so {"a","b"} gives "[a, b]".
 */
package com.e4a.runtime.variants;

import java.util.Arrays;

public final class ArrayVariant extends Variant {
    private final String[] array;

    private ArrayVariant(String[] array) {
        this.array = array;
    }

    public static ArrayVariant getArrayVariant(String[] array) {
        return new ArrayVariant(array);
    }

    @Override
    public Object getArray() {
        return array;
    }

    @Override
    public String getString() {
        return Arrays.toString(array);
    }
}
