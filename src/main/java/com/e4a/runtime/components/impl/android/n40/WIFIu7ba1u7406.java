/*
 * Declares a Wi-Fi component contract for the E4A runtime. Methods marked @SimpleFunction are
 * callable from scripts, and void methods marked @SimpleEvent are hooks an implementing class
 * raises. Several functions take an int networkid, while 取已保存网络 and 添加网络 return an int. The
 * remaining getters take no arguments and return a single String or int.
 */
package com.e4a.runtime.components.impl.android.n40;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@UsesPermissions(permissionNames = "android.permission.ACCESS_WIFI_STATE," +
        "android.permission.ACCESS_NETWORK_STATE," +
        "android.permission.CHANGE_WIFI_STATE," +
        "android.permission.CHANGE_NETWORK_STATE," +
        "android.permission.MODIFY_PHONE_STATE," +
        "android.permission.WAKE_LOCK")
@SimpleObject
public interface WIFIu7ba1u7406 extends Component
{

	@SimpleFunction
	String[] 取已保存网络列表();

	@SimpleFunction
	int 取已保存网络(String SSID);

	@SimpleFunction
	void 打开WIFI设置();

	@SimpleFunction
	boolean 置WIFI状态(boolean 开关);

	@SimpleFunction
	boolean 是否已开启();

	@SimpleFunction
	void 置静态IP(String address,String mask,String gateway,String dns);

	@SimpleFunction
	boolean 置指定WIFI状态(int networkid , boolean 开关);

	@SimpleFunction
	int 取连接状态(int networkid);

	@SimpleFunction
	boolean 开始扫描();

	@SimpleEvent
	void 扫描完毕();

	@SimpleEvent
	void 开启状态改变(boolean 开启);

	@SimpleEvent
	void 网络状态改变(int 新状态);

	@SimpleEvent
	void 密码错误();

	@SimpleFunction
	String 获取扫描结果();

	@SimpleFunction
	int 添加网络(String SSID,String password,int passwordType);

	@SimpleFunction
	boolean 删除网络(int networkid);

	@SimpleFunction
	void 锁定WIFI();

	@SimpleFunction
	void 解锁WIFI();

	@SimpleFunction
	void 创建热点(String address,String pw);

	@SimpleFunction
	void 关闭热点();

	@SimpleFunction
	String 取当前BSSID();

	@SimpleFunction
	String 取当前SSID();

	@SimpleFunction
	int 取当前networkid();

	@SimpleFunction
	String 取内网IP();

	@SimpleFunction
	String 取MAC地址();

	@SimpleFunction
	int 取当前信号强度();

	@SimpleFunction
	int 取当前连接速度();

	@SimpleFunction
	String 取网关();

	@SimpleFunction
	String 取网络前缀();

	@SimpleFunction
	String 取DNS1();

	@SimpleFunction
	String 取DNS2();
}
