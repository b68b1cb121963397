/*
 * Declares the SMS verification component: 初始化 must be called first with an app key and secret.
 * Codes are then requested by SMS or voice and submitted for checking, and the outcomes are
 * reported through the two boolean events.
 */
package com.e4a.runtime.components.impl.android.n91;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 短信验证(集成MobSDK)-接口
 */
@UsesPermissions(permissionNames = "android.permission.READ_PHONE_STATE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.INTERNET,android.permission.GET_TASKS,android.permission.READ_SMS,android.permission.READ_CONTACTS,android.permission.WRITE_EXTERNAL_STORAGE")
@SimpleObject
@SimpleComponent
public interface SmsVerifyComponent extends Component{

    @SimpleFunction
    void 初始化(String Appkey,String AppSecrete);

    /**
     * The area code applies to every request and submit made after it is set.
     */
    @SimpleFunction
    void 置国际区号(String 国际区号);

    @SimpleFunction
    void 获取验证码(String 手机号);

    @SimpleFunction
    void 获取语音验证码(String 手机号);

    @SimpleFunction
    void 提交验证码(String phone,String 验证码);

    @SimpleFunction
    void 释放资源();

    /**
     * Reports whether a code request succeeded.
     */
    @SimpleEvent
    void 获取验证码完毕(boolean 结果);

    @SimpleEvent
    void 提交验证码完毕(boolean 结果);



}
