package com.e4a.runtime.components.impl.android.n87;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * NFC component interface; the manifest gets the NFC permission from this annotation, so any class
 * implementing it can use the adapter without declaring the permission again.
 */
@SimpleObject
@SimpleComponent
@UsesPermissions(permissionNames ="android.permission.NFC" )

public interface NFC extends Component{


	// 命令
	/**
	 * 返回整数. 返回3 初始化成功，返回1 手机没有NFC模块或系统版本低于2.3 ，返回2 NFC模块被关闭
	 */
	@SimpleFunction()
	public int 初始化();
	/**
	 * 无返回值. 参数1:String类型,参数名为 内容：“需要写入的信息”
	 */
	@SimpleFunction()
	public void 置写入模式(String 写入标签的内容);
	/**
	 * 无返回值.
	 */
	@SimpleFunction()
	public void 置读取模式();
	
	// 事件
	/**
	 * 无返回值. 参数1:String类型,参数名为 信息：“读取到的NDEF格式信息”
	 */
	@SimpleEvent()
	public void 读取到信息(String 信息);
	/**
	 * 无返回值. 参数1:String类型,参数名为 卡片ID：“读取到的卡片ID”
	 */
	@SimpleEvent()
	public void 读取到卡号(String 卡片ID);
}
