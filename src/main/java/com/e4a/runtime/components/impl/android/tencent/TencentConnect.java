package com.e4a.runtime.components.impl.android.tencent;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * E4A类定制组件的接口类
 *
 */
@SimpleComponent
@SimpleObject  
@UsesPermissions(permissionNames = "android.permission.INTERNET,"
+"android.permission.ACCESS_NETWORK_STATE,"
+"android.permission.WRITE_EXTERNAL_STORAGE,"
+"android.permission.ACCESS_FINE_LOCATION,"
+"android.permission.ACCESS_COARSE_LOCATION,"
+"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS,"
+"android.permission.CHANGE_WIFI_STATE,"
+"android.permission.ACCESS_WIFI_STATE,"
+"android.permission.READ_PHONE_STATE")
public interface TencentConnect extends Component{
	/**
	 * 初始化AppId
	 * @param AppId 应用的AppId
	 */
	@SimpleFunction 
    public void 初始化(String AppId);
	/**
	 * 启动QQ登录
	 */
	@SimpleFunction 
     public void 登录();
	 /**
     * 注销登录
     */
	 @SimpleFunction 
	public void 注销登录();
	 /**
	  * 取登录信息
	  * @return 登录返回的信息
	  */
	 @SimpleFunction 
     public String 取登录信息();
	 /**
	  * 获取用户信息
	  */
	 @SimpleFunction 
    public void 获取用户信息();
	 /**
	  * 取用户信息
	  * @return 获取到的用户信息
	  */
	 @SimpleFunction 
    public String 取用户信息();
	 /**
	  * 分享图片到QQ空间，只分享一张图片。
	  * @param 标题 分享到qq空间后显示的标题
	  * @param 简介 分享显示的简介
	  * @param 点击图片打开的链接 点击的时候打开的相关连接
	  * @param 图片链接 图片的链接
	  */
	 @SimpleFunction 
    public void 分享图片到QQ空间(String 标题, String 简介, String 点击图片打开的链接,String 图片链接);
	 /**
	  * 分享图片给QQ好友
	  * @param 图片文件的位置 本地文件的位置
	  */
	 @SimpleFunction 
    public void 分享图片给QQ好友(String 图片文件的位置);
	 /**
	  * 分享图文链接给QQ好友
	  * @param 标题 发送图文链接的标题。
	  * @param 简介 发送图文链接的简介。
	  * @param URL 发送图文链接后，跳转到的链接。
	  * @param 图片链接 发送图文链接的图片的链接。
	  * @param 应用名称 发送图文链接的分享来源。
	  */
	 @SimpleFunction 
    public void 分享图文链接给QQ好友(String 标题, String 简介,String URL, String 图片链接, String 应用名称);
	 /**
	  * 获取微博用户信息
	  */
	 @SimpleFunction 
    public void 获取微博用户信息();
	 /**
	  * 发送文字微博
	  * @param 微博内容 要发送的文字。
	  */
	 @SimpleFunction 
    public void 发送文字微博(String 微博内容);
	 /**
	  * 发送图文微博
	  * @param 微博内容 要发送的文字。
	  * @param 图片合集 要发送的图片。
	  */
	 @SimpleFunction 
    public void 发送图文微博(String 微博内容, String 图片合集);
	 /**
	  * 登录完毕。
	  * @param 结果 1是成功，2是失败，3是取消
	  */
	 @SimpleEvent 
     public void 登录完毕(int 结果);
	 /**
	  * 获取用户信息完毕
	  */
	 @SimpleEvent 
	 public void 获取用户信息完毕(String 昵称, byte[] 头像);
	 /**
	  * 分享图片到QQ空间完毕
	  * 当分享图片到QQ空间完毕后发生此事件
	  * @param 结果 结果，1是成功，2是失败，3是取消
	  */
	 @SimpleEvent 
    public void 分享图片到QQ空间完毕(int 结果);
	 /**
	  * 分享图片给QQ好友完毕
	  * @param 结果 1是分享成功，2是分享失败，3是取消分享
	  */
	 @SimpleEvent 
    public void 分享图片给QQ好友完毕(int 结果);
	 /**
	  * 分享图文链接给QQ好友完毕
	  * @param 结果 1是分享成功，2是分享失败，3是取消分享。
	  */
	 @SimpleEvent 
    public void 分享图文链接给QQ好友完毕(int 结果);
	 /**
	  * 获取微博用户信息完毕
	  * @param 位置 用户的当前位置。
	  * @param 账号 用户微博账号。
	  * @param 昵称 用户昵称。
	  * @param 性别 用户性别。
	  * @param 头像 用户头像。
	  */
	 @SimpleEvent 
    public void 获取微博用户信息完毕(String 位置, String 账号, String 昵称, String 性别, byte[] 头像);
	 /**
	  * 发送文字微博完毕
	  * @param 结果 1是成功，2是错误，3是取消。
	  */
	 @SimpleEvent 
    public void 发送文字微博完毕(int 结果);
	 /**
	  * 发送图文微博完毕
	  * @param 结果 1是成功，2是错误，3是取消。
	  */
	 @SimpleEvent 
    public void 发送图文微博完毕(int 结果);
}
