package com.e4a.runtime;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.e4a.runtime.android.mainActivity;

/** 应用操作: app-wide settings and services of the running app. */
public final class u5e94u7528u64cdu4f5c {
    /**
     * Static and false by default, so one setting applies to every component in the process.
     */
    private static boolean 自适应;

    private u5e94u7528u64cdu4f5c() {
    }

    /** In adaptive mode components give font sizes in pixels from 转换字体大小. */
    public static void 置自适应(boolean 是否) {
        自适应 = 是否;
    }

    public static boolean 是否自适应() {
        return 自适应;
    }

    /** A font size in pixels at the screen's density, unscaled by the user's font setting. */
    public static float 转换字体大小(float 大小) {
        // For example, density 2.0 turns 16 into 32 px. It uses density, not scaledDensity, so the
        // user's font scale is ignored.
        return 大小 * mainActivity.getContext().getResources().getDisplayMetrics().density;
    }

    public static void 注册弹出菜单(View 组件) {
        mainActivity.getContext().registerForContextMenu(组件);
    }

    public static void 弹出提示(String 内容) {
        // Shown against mainActivity's context, for LENGTH_SHORT.
        Toast.makeText(mainActivity.getContext(), 内容, Toast.LENGTH_SHORT).show();
    }

    public static Application 获取全局应用() {
        return mainActivity.getContext().getApplication();
    }

    public static Context 获取全局应用上下文() {
        return mainActivity.getContext().getApplicationContext();
    }

    public static Intent 获取启动参数() {
        return mainActivity.getContext().getIntent();
    }
}
