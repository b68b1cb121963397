/*
 * Holds the three values given to 初始化 and builds a new WXPay from them for each order or payment,
 * so 初始化 must run first or empty strings are passed. Results arrive through WXPay.Callback and are
 * raised as events through EventDispatcher.
 */
package com.e4a.runtime.components.impl.android.n96;

import android.content.pm.PackageManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.tencent.mm.pay.WXPay;

public class WeChatPayImpl extends ComponentImpl implements WeChatPay {

	private String APP_ID = "";
	private String 商户号 = "";
	private String 密钥 = "";

	public WeChatPayImpl(ComponentContainer container) {
		super(container);
	}

	public void 初始化(String 商户_in, String 商户号, String 密钥) {
		APP_ID = 商户_in;
		this.商户号 = 商户号;
		this.密钥 = 密钥;
	}

	public boolean 是否已安装微信() {
		try {
			// Installed means the package manager knows the package com.tencent.mm; a
			// NameNotFoundException means it does not.
			mainActivity.getContext().getPackageManager().getApplicationInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void 生成预支付订单号(int 金额, String 标题, String 详情) {
		new WXPay(APP_ID, 商户号, 密钥).order(金额, 标题, 详情, new WXPay.Callback() {
			public void onResult(boolean ok, String 预支付订单号) {
				// A failed order is raised with "", so the handler has to test for empty text.
				生成预支付订单号完毕(ok ? 预支付订单号 : "");
			}
		});
	}

	public void 开始支付(String 预支付订单号) {
		new WXPay(APP_ID, 商户号, 密钥).pay(预支付订单号, new WXPay.Callback() {
			public void onResult(boolean ok, String 预支付订单号) {
				支付完毕(ok);
			}
		});
	}

	public void 生成预支付订单号完毕(String 预支付订单号) {
		EventDispatcher.dispatchEvent(this, "生成预支付订单号完毕", 预支付订单号);
	}

	public void 支付完毕(boolean 结果) {
		EventDispatcher.dispatchEvent(this, "支付完毕", 结果);
	}
}
