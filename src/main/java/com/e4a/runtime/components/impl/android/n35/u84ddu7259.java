/*
 * Declares the Bluetooth component's functions and events for the runtime: adapter state and name,
 * paired devices, discovery, connecting by address, sending bytes and disconnecting. Requests that
 * need the user, and the outcomes of connections and transfers, come back later as events instead
 * of return values. The annotation lists the Bluetooth and fine-location permissions the component
 * declares.
 */
package com.e4a.runtime.components.impl.android.n35;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * 蓝牙组件：开关、配对设备、搜索、连接与收发数据
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.BLUETOOTH,android.permission.BLUETOOTH_ADMIN,android.permission.BLUETOOTH_SCAN,android.permission.BLUETOOTH_CONNECT,android.permission.BLUETOOTH_ADVERTISE,android.permission.ACCESS_FINE_LOCATION")
public interface u84ddu7259 extends Component {

	@SimpleFunction
	void 打开蓝牙设置();

	@SimpleFunction
	boolean 是否存在();

	@SimpleFunction
	boolean 是否已开启();

	@SimpleFunction
	boolean 置本机名称(String 名称);

	@SimpleFunction
	String 取本机名称();

	@SimpleFunction
	String 取本机地址();

	/**
	 * 请求开启蓝牙，结果由蓝牙设置完毕事件返回
	 */
	@SimpleFunction
	void 开启蓝牙();

	@SimpleFunction
	void 关闭蓝牙();

	/**
	 * 请求可被发现，结果由蓝牙设置完毕事件返回
	 */
	@SimpleFunction
	void 置可被发现();

	/**
	 * 1 同时监听其他设备的连接，其他值只主动连接
	 */
	@SimpleFunction
	void 置工作模式(int 模式);

	@SimpleFunction
	void 置UUID(String UUID);

	/**
	 * 每项为字符串数组 {名称, 地址}
	 */
	@SimpleFunction
	u96c6u5408 取已配对设备();

	@SimpleFunction
	String 取已连接设备名称();

	@SimpleFunction
	String 取已连接设备地址();

	@SimpleFunction
	void 搜索设备();

	@SimpleFunction
	void 停止搜索();

	@SimpleFunction
	void 连接设备(String 地址);

	/**
	 * Pairs with the 发送完毕 event, which carries the bytes sent together with the peer's name and
	 * address.
	 */
	@SimpleFunction
	void 发送数据(byte[] 数据);

	@SimpleFunction
	void 断开连接();

	@SimpleEvent
	void 发现设备(String name, String address, boolean hasPared);

	/**
	 * mode: 1 主动连接, 2 被动连接, 0 连接失败
	 */
	@SimpleEvent
	void 连接完毕(boolean result, String name, String address, int mode);

	/**
	 * Carries the bytes received together with the name and address of the device that sent them.
	 */
	@SimpleEvent
	void 收到数据(byte[] msg, String name, String address);

	@SimpleEvent
	void 发送完毕(byte[] result, String name, String address);

	/**
	 * Has no parameters, so the handler learns only that the link dropped, not which device it
	 * was.
	 */
	@SimpleEvent
	void 连接断开();

	/**
	 * 1 已开启, 2 拒绝开启, 3 可被发现, 4 拒绝可被发现
	 */
	@SimpleEvent
	void 蓝牙设置完毕(int 操作结果);
}
