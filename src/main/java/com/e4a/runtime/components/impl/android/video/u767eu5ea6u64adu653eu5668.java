/*
 * Declares the script-facing video player component. Its @SimpleFunction methods set keys, request
 * headers and subtitle style, and control playback. Its @SimpleEvent methods report player state,
 * previous and next clicks, screen closing and key presses back to the script.
 */
package com.e4a.runtime.components.impl.android.video;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 手机程序百度播放器
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames ="android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.WRITE_SETTINGS,android.permission.READ_PHONE_STATE,android.permission.WAKE_LOCK")
public interface u767eu5ea6u64adu653eu5668 extends Component {

    /**
     * The implementation also registers this component's handler with the player screen, so events
     * depend on this call.
     */
    @SimpleFunction
    void 初始化(String AppKey, String SecretKey);

    @SimpleFunction
    public void 置HttpHeader(String value);

    @SimpleFunction
    public void 置UserAgent(String value);

    @SimpleFunction
    void 置字幕大小(int size);

    @SimpleFunction
    void 置字幕颜色(int color);

    @SimpleFunction
    void 播放视频(String 视频地址, String 字幕地址);

    @SimpleFunction
    void 切换播放(String 视频地址, String 字幕地址);

    @SimpleFunction
    void 置播放位置(double second);

    @SimpleFunction
    void 退出播放界面();

    @SimpleFunction
    void 返回播放界面();

    @SimpleEvent
    void 准备就绪();

    @SimpleEvent
    void 播放完毕();

    @SimpleEvent
    void 出现错误();

    @SimpleEvent
    void 上一个被点击();

    @SimpleEvent
    void 下一个被点击();

    /**
     * Both values are ints captured when the player screen closed.
     */
    @SimpleEvent
    void 播放界面被关闭(int 当前视频时长,int 当前播放位置);

    @SimpleEvent
    void 按下某键(int 键代码);

}
