/*
 * Declares the sharing and login component's script surface: an app-id setup call, login, an
 * install check, a user-info query and several share variants. There are three result events:
 * login, user info and share. Most share functions take an int scene that is passed through
 * unchanged. 分享文件 takes no scene.
 */
package com.e4a.runtime.components.impl.android.n69;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

// 微信分享组件接口

@UsesPermissions(permissionNames = 
		"android.permission.INTERNET," +
		"android.permission.WRITE_EXTERNAL_STORAGE," +
		"android.permission.MODIFY_AUDIO_SETTINGS")
@SimpleObject
@SimpleComponent
public interface u5faeu4fe1u5206u4eab extends Component
{
	/**
	 * Only stores the id. Call it before login or any share, because each request carries this id.
	 */
	@SimpleFunction
	public void 初始化(String APP_ID);
	
	/**
	 * The secret is kept for the later code-for-token exchange, and the result arrives through
	 * 登录完毕.
	 */
	@SimpleFunction
	public void 登录微信(String APP_SECRET);
	
	@SimpleFunction
	public boolean 是否已安装微信();
	
	/**
	 * On success, this raises 取用户信息完毕 with the profile fields.
	 */
	@SimpleFunction
	public void 取用户信息(String TOKEN, String OPENID);
	
	@SimpleFunction
	public void 分享文字(String text, int 要分享的位置);
	
	@SimpleFunction
	public void 分享图片1(byte[] 图片字节集, int 要分享的位置);
	
	/**
	 * Takes a local file path.
	 */
	@SimpleFunction
	public void 分享图片2(String 图片路径, int 要分享的位置);
	
	/**
	 * Takes a remote image address.
	 */
	@SimpleFunction
	public void 分享图片3(String 图片URL, int 要分享的位置);
	
	@SimpleFunction
	public void 分享链接1(String 网页地址, String 网页标题, String 网页描述, int 要分享的位置);
	
	/**
	 * Like 分享链接1, but it also sends thumbnail bytes.
	 */
	@SimpleFunction
	public void 分享链接2(String 网页地址, String 网页标题, String 网页描述, byte[] 缩略图字节集, int 要分享的位置);
	
	/**
	 * Has no scene parameter, unlike the other share functions.
	 */
	@SimpleFunction
	public void 分享文件(String 文件路径, String 文件说明);
	
	/**
	 * On failure, TOKEN and OPENID are empty strings.
	 */
	@SimpleEvent
	public void 登录完毕(
			boolean 是否成功,String TOKEN,String OPENID
			);
	/**
	 * On failure, every string is empty and 性别 is 0.
	 */
	@SimpleEvent
	public void 取用户信息完毕(
			boolean 是否成功,String 昵称,int 性别,String 国家,String 省,String 市,String 头像地址
			);
	/**
	 * Raised from the share-result broadcast.
	 */
	@SimpleEvent
	public void 分享完毕(boolean 是否成功);

}
