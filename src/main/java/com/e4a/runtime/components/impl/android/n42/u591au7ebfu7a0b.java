/*
 * Declares a component contract whose @SimpleFunction methods are script-callable and whose
 * @SimpleEvent methods are hooks an implementation raises. Each 开始… function has a matching 完毕
 * event. All of these functions take an encoding and a URL, except 开始取网络文件, which takes only a
 * URL. Its 取网络文件完毕 event carries a byte array, while every other 完毕 event carries a String.
 */
package com.e4a.runtime.components.impl.android.n42;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.Component;

@SimpleObject
@SimpleComponent
public interface u591au7ebfu7a0b extends Component
{

	@SimpleFunction
	void 启动线程();

	@SimpleFunction
	void 取消线程();

	@SimpleEvent
	void 线程开始();

	@SimpleEvent
	void 线程过程();

	@SimpleEvent
	void 线程进度(int 进度);

	@SimpleEvent
	void 线程取消();

	@SimpleEvent
	void 线程结束();

	@SimpleFunction
	void 置超时时间(int 时间);

	@SimpleFunction
	void 开始取网页源码(String 网址,String 编码);

	@SimpleFunction
	void 开始取网页源码2(String 网址,String 编码);

	@SimpleFunction
	void 开始发送网络数据(String 网址,String 数据,String 编码);

	@SimpleFunction
	void 开始发送网络数据2(String 网址,int 类型,String 参数,String 编码);

	/**
	 * This variant takes the runtime's u54c8u5e0cu8868 collection in place of a data String.
	 */
	@SimpleFunction
	void 开始发送网络数据3(String 网址,u54c8u5e0cu8868 表,String 编码);

	@SimpleFunction
	void 开始发送网络数据4(String 网址,String 数据,String 编码);

	@SimpleFunction
	void 开始取网络文件(String 网址);

	@SimpleFunction
	String 取事件网址();

	@SimpleEvent
	void 取网页源码完毕(String 源码);

	@SimpleEvent
	void 取网页源码2完毕(String 源码);

	@SimpleEvent
	void 发送网络数据完毕(String 返回数据);

	@SimpleEvent
	void 发送网络数据2完毕(String 返回数据);

	@SimpleEvent
	void 发送网络数据3完毕(String 返回数据);

	@SimpleEvent
	void 发送网络数据4完毕(String 返回数据);

	@SimpleEvent
	void 取网络文件完毕(byte[] 二进制内容);
}
