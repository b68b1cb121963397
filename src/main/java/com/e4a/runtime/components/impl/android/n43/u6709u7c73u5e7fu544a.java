/*
 * Declares the ad component's callable functions and the events it raises. The implementing class
 * raises each event through EventDispatcher with a string equal to the event method's name, so the
 * two must be kept in step. The points events and the pause and destroy hooks are wired up only by
 * 初始化广告. Asynchronous calls report their results as events rather than return values.
 */
package com.e4a.runtime.components.impl.android.n43;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames =
        "android.permission.ACCESS_WIFI_STATE," +
                "android.permission.READ_PHONE_STATE," +
                "android.permission.GET_TASKS," +
                "android.permission.INTERNET," +
                "android.permission.ACCESS_NETWORK_STATE," +
                "android.permission.WRITE_EXTERNAL_STORAGE,"
                + "android.permission.GET_TASKS")
public interface u6709u7c73u5e7fu544a extends VisibleComponent {
    @SimpleFunction
    public void 初始化广告(
            String ID,
            String Secret,
            boolean 开启LOG输出日志,
            boolean 显示横幅广告,
            boolean 预加载插播广告);

    @SimpleFunction
    public void 置积分服务器回调(
            String UserID);

    @SimpleFunction
    public void 显示开屏广告();

    @SimpleFunction
    public void 置插播广告方向(
            int style);

    @SimpleFunction
    public void 显示插播广告();

    @SimpleFunction
    public void 关闭插播广告();

    /**
     * Requests a video ad and plays it only if the request succeeds; both the request and the
     * playback report through the 视频 events.
     */
    @SimpleFunction
    public void 显示视频广告(
            String 回调用户id,
            String 退出提示信息);
    
    @SimpleFunction
    public void 设置积分墙标题(
            String title);
    
    @SimpleFunction
    public void 设置积分墙标题栏背景色(
            int color);
    
    @SimpleFunction
    public void 显示独立积分墙();

    @SimpleFunction
    public void 显示悬浮积分墙();

    @SimpleFunction
    public boolean 验证积分墙配置();

    @SimpleFunction
    public float 查询积分();

    @SimpleFunction
    public boolean 增加积分(
            float 积分数);

    @SimpleFunction
    public boolean 减少积分(
            float 积分数);

    @SimpleFunction
    public void 设置积分到帐通知栏提示(
            boolean 开启状态);

    @SimpleFunction
    public void 设置积分到帐悬浮框提示(
            boolean 开启状态);

    @SimpleFunction
    public void 检查更新();

    @SimpleFunction
    public String 同步获取参数值(
            String 参数名,
            String 默认值);

    @SimpleFunction
    public void 异步获取参数值(
            String 参数名,
            String 默认值);

    // 以下为事件 ................................................................

    @SimpleEvent
    public void 积分数量改变(float 积分余额);

    @SimpleEvent
    public void 赚得积分(
            float 赚得积分数量);

    /**
     * Fired with result false, version 0 and empty strings when the SDK returns no update info.
     */
    @SimpleEvent
    public void 检查更新完毕(
            boolean result,
            int versionCode,
            String versionName,
            String updateTips,
            String downloadUrl);
    
    @SimpleEvent
    public void 获取参数完毕(
            boolean result,
            String key,
            String value);

    @SimpleEvent
    public void 插屏被展示(
            boolean 展示结果);

    @SimpleEvent
    public void 插屏被单击();

    @SimpleEvent
    public void 插屏被关闭();

    @SimpleEvent
    public void 横幅加载完毕(
            boolean 加载结果);
    
    @SimpleEvent
    public void 横幅被切换();
    
    @SimpleEvent
    public void 视频开始播放();

    @SimpleEvent
    public void 视频被中断();

    @SimpleEvent
    public void 视频播放成功();

    /**
     * Also fired, with the request's error code, when the video request itself fails before any
     * playback starts.
     */
    @SimpleEvent
    public void 视频播放失败(
            int 错误代码);
}
