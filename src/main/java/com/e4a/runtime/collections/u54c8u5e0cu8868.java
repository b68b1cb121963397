package com.e4a.runtime.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import com.e4a.runtime.variants.Variant;

/** 哈希表: values by key, in the order they were added. */
public class u54c8u5e0cu8868 {
    private final Map<String, Variant> items = new LinkedHashMap<>();

    /**
     * Adding a key again replaces its value but keeps its first position.
     */
    public void 加入项目(String 键, Variant 值) {
        items.put(键, 值);
    }

    /**
     * Returns the map itself, not a copy, so changes to it show in the table.
     */
    public Map<String, Variant> 取全部项目() {
        return items;
    }
}
