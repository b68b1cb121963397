/*
 * Declares the script-facing contract of a points offer-wall component. It is initialised with an
 * app id and secret, shows the wall, adds, subtracts and queries points, and raises 积分改变 with the
 * new total. The permission annotation attaches five Android permissions covering network, Wi-Fi
 * state, external storage and phone state.
 */
package com.e4a.runtime.components.impl.android.n58;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleObject
@SimpleComponent
@UsesPermissions(permissionNames ="android.permission.ACCESS_NETWORK_STATE," +
										 "android.permission.INTERNET," +
										 "android.permission.WRITE_EXTERNAL_STORAGE," +
										 "android.permission.ACCESS_WIFI_STATE," +
										 "android.permission.READ_PHONE_STATE")
public interface u767eu5ea6u79efu5206u5899 extends Component{
	@SimpleFunction
	public void 初始化(java.lang.String appSid, java.lang.String appSec);
	@SimpleFunction
	public void 展示积分墙();
	@SimpleEvent
	public void 积分改变(int 总积分);
	@SimpleFunction
	public void 增加积分(int 积分数量);
	@SimpleFunction
	public void 减少积分(int 积分数量);
	@SimpleFunction
	public int 查询积分();
}
