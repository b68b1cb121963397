/*
 * Declares the payment component that script code sees: setup with a key and channel plus an
 * optional WeChat app ID, a check for whether WeChat is installed, device ID lookup, resource
 * release, two ways to start a payment, and the event that reports the result. The annotation
 * requests phone-state, network, Wi-Fi, internet, task and external-storage permissions.
 */
package com.e4a.runtime.components.impl.android.n54;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_PHONE_STATE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.INTERNET,android.permission.GET_TASKS,android.permission.WRITE_EXTERNAL_STORAGE")
public interface u4e07u666eu652fu4ed8 extends Component {

	@SimpleFunction
	public void 初始化(String 秘钥,String 渠道);


	@SimpleFunction
	public void 初始化微信支付(String 微信APP_ID);


	@SimpleFunction
	public boolean 是否已安装微信();


	@SimpleFunction
	public void 释放资源();


	@SimpleFunction
	public String 取设备ID();


	@SimpleFunction
	public void 开始支付(String 订单号,String 用户ID,float 支付金额,String 商品名称,String 商品描述);

	@SimpleFunction
	public void 开始支付2(String 订单号,String 用户ID,float 支付金额,String 商品名称,String 商品描述,String 服务器端回调地址);

	@SimpleEvent
	public void 支付完毕(boolean 支付结果,String 订单号,String 返回信息,int 支付方式,float 支付金额,String 商品名称);
}
