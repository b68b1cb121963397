package com.e4a.runtime.components.impl.android.n82;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 友盟在线更新接口
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE" )
public interface 友盟更新 extends Component{
	/**
	 * 初始化<br>
	 */
	@SimpleFunction
	void 初始化(String appkey,String channel,boolean isWifi);
	
	/**
	 * 检测更新<br>
	 */
	@SimpleFunction
	void 检测更新();
	
	/**
	 * 检测更新2<br>
	 * 检测更新后不能自动弹出对话框，需要调用显示更新对话框函数
	 */
	@SimpleFunction
	void 检测更新2();
	
	/**
	 * 显示更新对话框<br>
	 */
	@SimpleFunction
	void 显示更新对话框();
	
	
	/**
	 * 取新版版本<br>
	 */
	@SimpleFunction
	String 取新版版本();
	
	
	/**
	 * 取更新包大小<br>
	 */
	@SimpleFunction
	String 取更新包大小();
	
	/**
	 * 取增量更新包大小<br>
	 */
	@SimpleFunction
	String 取增量更新包大小();
	
	/**
	 * 转换文件大小<br>
	 */
	@SimpleFunction
	String 转换文件大小(String fileSize);
	/**
	 * 开始下载<br>
	 */
	@SimpleFunction
	void 开始下载();

	/**
	 * 取更新内容<br>
	 */
	@SimpleFunction
	String 取更新内容();
	
	/**
	 * 检测更新2完毕<br>
	 * <br>定义可用参数-->参数1:int 检测结果<br>
	 * [1-有更新, 2-无更新, 3-非WiFi环境，4-连接超时]
	 */
	@SimpleEvent
	void 检测更新2完毕(int 检测结果);
	
	/**
	 * 更新对话框被单击<br>
	 * <br>定义可用参数-->参数1:int 按钮索引<br>
	 * [1-立即更新, 2-稍后再说, 3-忽略此版本]
	 */
	@SimpleEvent
	void 更新对话框被单击(int 按钮索引);
	
	
	/**
	 * 下载开始<br>
	 */
	@SimpleEvent
	void 下载开始();
	
	/**
	 * 下载进度改变<br>
	 * <br>定义可用参数-->参数1:int 当前进度<br>
	 */
	@SimpleEvent
	void 下载进度改变(int 进度);
	
	/**
	 * 下载完毕<br>
	 * <br>定义可用参数-->参数1:boolean 是否成功<br>
	 * <br>定义可用参数-->参数2:String 保存路径<br>
	 */
	@SimpleEvent
	void 下载完毕(boolean issuc,String path);
}
