/*
 * Declares the telephony component that the runtime exposes. Its @SimpleFunction methods cover
 * dialing, vibrating, speaker and call control, sending mail and MMS, and reading device, SIM,
 * call-log and cell-tower data, while its @SimpleEvent methods report battery and call-state
 * changes. @UsesPermissions lists the Android permissions that an implementing class relies on.
 */
package com.e4a.runtime.components.impl.android.n9;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * 电话组件-接口
 */
@UsesPermissions(permissionNames = "android.permission.CALL_PHONE,android.permission.VIBRATE,android.permission.READ_PHONE_STATE,android.permission.MODIFY_PHONE_STATE,android.permission.READ_CALL_LOG,android.permission.MODIFY_AUDIO_SETTINGS,android.permission.ACCESS_COARSE_LOCATION,android.permission.PROCESS_OUTGOING_CALLS")
@SimpleObject
@SimpleComponent
public interface TelephonyComponent extends Component {

	@SimpleFunction
	void 拨号(String phoneNumber);

	@SimpleFunction
	void 启动拨号界面(String phoneNumber);

	@SimpleFunction
	void 振动(int milliseconds);

	@SimpleFunction
	boolean 取扬声器状态();

	@SimpleFunction
	void 打开扬声器();

	@SimpleFunction
	void 关闭扬声器();

	@SimpleFunction
	void 接听电话();

	@SimpleFunction
	void 挂断电话();

	@SimpleFunction

	void 发送邮件(String toAddress, String title, String text);

	/**
	 * A variant of 发送邮件 that takes an array of recipient addresses plus a single attachments
	 * string.
	 */
	@SimpleFunction

	void 发送邮件2(String[] toAddress, String title, String text, String attachments);

	@SimpleFunction
	void 发送彩信(String toNumber, String content, String attachments);

	@SimpleFunction
	String 取IMSI码();

	@SimpleFunction
	String 取IMEI码();

	@SimpleFunction
	String 取本机号码();

	@SimpleFunction
	String 取手机型号();

	@SimpleFunction
	String 取系统版本号();

	@SimpleFunction
	String 取系统版本名();

	@SimpleFunction
	String 取通话记录();

	@SimpleFunction
	void 删除通话记录(String number);

	@SimpleFunction
	int 取SIM卡状态();

	/**
	 * Returns the current cell as a String array, whereas 取相邻基站信息 returns the neighbouring cells
	 * as a u96c6u5408 collection.
	 */
	@SimpleFunction
	String[] 取当前基站信息();

	@SimpleFunction
	u96c6u5408 取相邻基站信息();

	/**
	 * Carries the current and maximum battery levels as separate ints, plus a status code.
	 */
	@SimpleEvent
	void 电池状态改变(int 当前电量, int 最大电量, int 状态);

	@SimpleEvent
	void 电话拨出(String phoneNumber);

	@SimpleEvent
	void 电话打进(String incomingNumber);

	@SimpleEvent
	void 电话接听(String incomingNumber);

	@SimpleEvent
	void 电话挂断(String incomingNumber);


}
