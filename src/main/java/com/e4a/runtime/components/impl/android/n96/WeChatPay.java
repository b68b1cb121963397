package com.e4a.runtime.components.impl.android.n96;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * Component interface only: calls go to whatever implementation is bound. 初始化 must run before
 * 生成预支付订单号, and the order number passed to 开始支付 comes from the 生成预支付订单号完毕 event, so results arrive
 * through events, not return values.
 */
@SimpleComponent
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.MODIFY_AUDIO_SETTINGS")
@SimpleObject
public interface WeChatPay extends Component {

	/** 
	初始化
	 @param 商户_in 应用的APPId
	 @param 商户号 商户账号
	 @param 密钥 API密钥
	 */
	@SimpleFunction()
	public void 初始化(String 商户_in, String 商户号, String 密钥);

	/** 
	是否已安装微信
	返回值： 逻辑型
	 */
	@SimpleFunction()
	public boolean 是否已安装微信();

	/** 
	生成预支付订单号
	 @param 金额 金额
	 @param 标题 商品(描述)
	 @param 详情 商品(描述)
	 */
	@SimpleFunction()
	public void 生成预支付订单号(int 金额, String 标题, String 详情);

	/** 
	开始支付
	 @param 预支付订单号  <p>由【生成预支付订单号完毕】事件传出</p>
	 */
	@SimpleFunction()
	public void 开始支付(String 预支付订单号);

	/** 
	生成预支付订单号完毕
	结果： 文本型
	 */
	@SimpleEvent()
	public void 生成预支付订单号完毕(String 预支付订单号);

	/** 
	支付完毕
	结果： 逻辑型
	 */
	@SimpleEvent()
	public void 支付完毕(boolean 结果);

}
