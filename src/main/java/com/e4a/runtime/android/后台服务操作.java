package com.e4a.runtime.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service, beside mainActivity: 系统闹钟 type 1 starts it by this name, with
 * the extras 参数 and 前台运行.
 */
public class 后台服务操作 extends Service {
    /**
     * Returning null lets the service be started but not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
