/*
 * Wraps an ArrayList of Variant values: 加入项目 appends, and 取项目 reads by zero-based index, throwing
 * IndexOutOfBoundsException outside 0 to 取项目总数 minus one.
 */
package com.e4a.runtime.collections;

import java.util.ArrayList;
import java.util.List;

import com.e4a.runtime.variants.Variant;

/** 集合: an ordered list of values. */
public class u96c6u5408 {
    private final List<Variant> items = new ArrayList<>();

    public void 加入项目(Variant 项目) {
        items.add(项目);
    }

    public int 取项目总数() {
        return items.size();
    }

    public Variant 取项目(int 索引) {
        return items.get(索引);
    }
}
