package com.e4a.runtime;

import android.content.Context;

/** 系统相关类: system lookups. */
public final class u7cfbu7edfu76f8u5173u7c7b {
    private u7cfbu7edfu76f8u5173u7c7b() {
    }

    /** The id of the app's resource of that name and type ("layout", "id", "drawable"...), 0 if none. */
    public static int 取资源索引(String 名称, String 类型) {
        Context context = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
        // 名称 is the bare entry name, e.g. "main" with type "layout", looked up in the app's own
        // package.
        return context.getResources().getIdentifier(名称, 类型, context.getPackageName());
    }
}
