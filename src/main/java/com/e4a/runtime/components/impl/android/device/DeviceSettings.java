/*
 * Declares the device-settings operations that script code can call: wallpaper, keeping the screen
 * on, brightness mode and level, the keyguard, and airplane mode. Every method is marked
 * @SimpleFunction, which exposes it to the scripting layer. The UsesPermissions list names the
 * Android permissions that these operations rely on. Several methods come in pairs that act on the
 * same state, such as keeping the screen on and turning that off.
 */
package com.e4a.runtime.components.impl.android.device;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 设备设置
 * 
 * 使用设备的一些基本参数。
*/
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.SET_WALLPAPER," +
        "android.permission.WAKE_LOCK," +
        "android.permission.WRITE_SETTINGS," +
        "android.permission.DISABLE_KEYGUARD")
public interface DeviceSettings extends Component {



	/**
	 * 设置壁纸
	 */
	@SimpleFunction
	void 设置壁纸(String 图片路径);



	/**
	 * 清除壁纸
	 */
	@SimpleFunction
	void 清除壁纸();



	/**
	 * 保持屏幕常亮
	 */
	@SimpleFunction
	void 保持屏幕常亮();



	/**
	 * 关闭屏幕常亮
	 */
	@SimpleFunction
	void 关闭屏幕常亮();



	/**
	 * 取屏幕亮度模式
	 * 	0: 模式手动 ; 1: 模式自动
	 */
	@SimpleFunction
	int 取屏幕亮度模式();



	/**
	 * 取屏幕亮度
	 */
	@SimpleFunction
	int 取屏幕亮度();



	/**
	 * 置屏幕亮度模式
	 * 0: 模式手动 ; 1: 模式自动
	 */
	@SimpleFunction
	void 置屏幕亮度模式(int 待设置的值);



	/**
	 * 置屏幕亮度
	 * (0 - 255 之间的值)
	 */
	@SimpleFunction
	void 置屏幕亮度(int 待设置的值);



	/**
	 * 屏幕锁定
	 */
	@SimpleFunction
	void 屏幕锁定();



	/**
	 * 屏幕解锁
	 */
	@SimpleFunction
	void 屏幕解锁();



	/**
	 * 取屏幕锁定状态
	 * 假：该屏幕未锁定 ，真：该屏幕已锁定
	 */
	@SimpleFunction
	boolean 取屏幕锁定状态();



	/**
	 * Reports whether airplane mode is on. Unlike its setter below, it reads the setting directly
	 * on every system version.
	 */
	@SimpleFunction
	boolean 取飞行模式();


	/**
	 * 置飞行模式
	 * 注意！！运行于Android 4.2之前的版本可直接设置，4.2之后的版本会跳到系统设置界面让用户手动设置！
	 */
	@SimpleFunction
	void 置飞行模式(boolean 待设置的值);
}
