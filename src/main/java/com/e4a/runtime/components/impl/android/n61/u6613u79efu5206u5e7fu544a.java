/*
 * Declares the functions and events scripts see for an ad component: it starts the SDK with four
 * IDs, shows walls, loads and shows an interstitial, and queries or spends points. The results
 * come back only as events. The type also carries the Android permissions the component asks for.
 */
package com.e4a.runtime.components.impl.android.n61;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(
        permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.READ_PHONE_STATE,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.GET_TASKS,android.permission.ACCESS_WIFI_STATE")
public interface  u6613u79efu5206u5e7fu544a  extends Component   {

    /**
     * 初始化广告
     */
    @SimpleFunction
    void 初始化广告(String 应用ID, String 应用KEY, String 开发者ID, String 推广渠道);

    /**
     * 展示推荐墙
     */
    @SimpleFunction
    void 展示推荐墙();

    /**
     * 加载插屏广告
     */
    @SimpleFunction
    void 加载插屏广告();

    /**
     * 展示插屏广告
     */
    @SimpleFunction
    void 展示插屏广告();

    /*******************     以下是积分墙相关函数      ************************/

    /**
     * 展示积分墙
     */
    @SimpleFunction
    void 展示积分墙();

    /**
     * 查询积分
     */
    @SimpleFunction
    void 查询积分();

    /**
     * 消费积分
     */
    @SimpleFunction
    void 消费积分(int 积分数量);

    /**
     * Raised true once a load finishes and false on a load failure. The implementation maps SDK
     * status 1000 to true and error 1006 to false.
     */
    @SimpleEvent
    void 插屏加载完毕(boolean 加载结果);

    /**
     * Raised true on status 1001 and false on error 1004, both for the interstitial type.
     */
    @SimpleEvent
    void 插屏展示完毕(boolean 展示结果);

    /**
     * Has no arguments and no failure case; only status 1002 raises it.
     */
    @SimpleEvent
    void 插屏被关闭();

    /**
     * 获取积分结果
     */
    @SimpleEvent
    void 查询积分完毕(boolean 查询结果, int 积分数量, String 积分单位);

    /**
     * 开发者消费积分的结果
     */
    @SimpleEvent
    void 消费积分完毕(boolean 消费结果, int 消费积分数量, int 剩余积分数量, String 积分单位);

    /**
     * 获取积分奖励结果
     */
    @SimpleEvent
    void 获得积分奖励(int 获得积分数量, int 总积分数量, String 积分单位);
}
