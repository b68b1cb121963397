/*
 * Declares the push component's script-facing surface: three callable functions and three events.
 * It extends Component and lists the Android permissions the component requests. Its implementing
 * class maps the function calls onto push manager calls and raises the events from broadcasts.
 */
package com.e4a.runtime.components.impl.android.n68;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@UsesPermissions(
	permissionNames = 
		"android.permission.INTERNET," +
		"android.permission.READ_PHONE_STATE," +
		"android.permission.ACCESS_NETWORK_STATE," +
		"android.permission.RECEIVE_BOOT_COMPLETED," +
		"android.permission.WRITE_SETTINGS," +
		"android.permission.VIBRATE," +
		"android.permission.WRITE_EXTERNAL_STORAGE," +
		"android.permission.ACCESS_DOWNLOAD_MANAGER," +
		"android.permission.DOWNLOAD_WITHOUT_NOTIFICATION," +
		"android.permission.DISABLE_KEYGUARD," +
		"android.permission.ACCESS_COARSE_LOCATION," +
		"android.permission.ACCESS_WIFI_STATE")
@SimpleObject
@SimpleComponent
public interface u767eu5ea6u63a8u9001 extends Component
{
	/**
	 * Starts the push service with the given key, and 初始化成功 fires later once binding succeeds.
	 */
	@SimpleFunction
	public void 初始化(String APIKEY);
	
	/**
	 * Takes a comma-separated list of tags in a single string.
	 */
	@SimpleFunction
	public void 设置分组标记(String 标记);
	
	/**
	 * Takes the same comma-separated format as 设置分组标记.
	 */
	@SimpleFunction
	public void 删除分组标记(String 标记);
	
	/**
	 * Its arguments are the two ids taken from the bind broadcast, and they are empty strings if
	 * the payload does not split into exactly two parts.
	 */
	@SimpleEvent
	public void 初始化成功(
			String 用户ID,String 应用ID
			);

	/**
	 * Fires with the raw message text.
	 */
	@SimpleEvent
	public void 收到推送消息(
			String 内容
			);
	
	/**
	 * Fires with the notification's description text.
	 */
	@SimpleEvent
	public void 推送通知被单击(
			String 内容
			);

}
