/*
 * Bridges the payment component to the PayConnect library. 初始化 registers the key and channel with
 * PayConnect, and later calls fetch that instance with the activity context. Each payment start
 * sets a mode flag and hands PayConnect a fresh listener. When a result arrives, the listener
 * closes the pay view on success and confirms the order itself only when no server callback
 * address was given. It then forwards the outcome to script code through the 支付完毕 event.
 */
package com.e4a.runtime.components.impl.android.n54;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

public class u4e07u666eu652fu4ed8Impl extends ComponentImpl implements u4e07u666eu652fu4ed8 {

	private Context mContext;
	
	/**
	 * All listeners share this flag, so it holds the mode of the most recent start call; true
	 * means a server callback address was passed.
	 */
	private boolean 使用回调 = false;

	public u4e07u666eu652fu4ed8Impl(ComponentContainer container) {
		super(container);
		mContext = mainActivity.getContext();
	}

	public void 初始化(String 秘钥,String 渠道) {
		mContext = mainActivity.getContext();
		PayConnect.getInstance(秘钥,渠道, mContext);
	}


	public void 初始化微信支付(String 微信APP_ID) {
		PayConnect.setWxAppID(微信APP_ID);
	}


	public boolean 是否已安装微信() {
		String name = 取应用名称("com.tencent.mm");
		// An empty label means the package lookup for com.tencent.mm threw NameNotFoundException.
		if(name.equals("")){
			return false;
		}else{
			return true;
		}
	}


	private String 取应用名称(String packagename) {
		try {  
	        PackageManager pm = mContext.getPackageManager();
	        ApplicationInfo appInfo = pm.getApplicationInfo(packagename, 0);
	        return appInfo.loadLabel(pm).toString();
	    } catch (PackageManager.NameNotFoundException e) {  
	        e.printStackTrace();
	    }  
	    return "";  
	}


	public void 释放资源() {
		PayConnect.getInstance(mContext).close(); 
	}


	public String 取设备ID() {
		return PayConnect.getInstance(mContext).getDeviceId(mContext);
	}


	public void 开始支付(String 订单号,String 用户ID,float 支付金额,String 商品名称,String 商品描述) {
		使用回调 = false;
		// Here the callback address is empty and the flag is false, so on success the listener
		// confirms the order on the client.
		PayConnect.getInstance(mContext).pay(mContext, 订单号, 用户ID,支付金额,商品名称,商品描述, "", new MyPayResultListener());
	}


	public void 开始支付2(String 订单号,String 用户ID,float 支付金额,String 商品名称,String 商品描述,String 服务器端回调地址) {
		使用回调 = true;
		PayConnect.getInstance(mContext).pay(mContext
				, 订单号, 用户ID, 支付金额, 商品名称, 商品描述, 服务器端回调地址, new MyPayResultListener());
	}
	private class MyPayResultListener implements PayResultListener {
        /**
         * @param paycode
         *            状态代码，返回0为成功，否则失败。
         */
		public void onPayFinish(Context payViewContext, String orderId, int paycode
				, String paymsg, int payType, float amount, String goodsName) {
			
			// A paycode of 0 is success; any other value skips closing the view and confirming,
			// and fires 支付完毕 with false.
			if (paycode == 0) {
				PayConnect.getInstance(mContext).closePayView(payViewContext);
				if (!使用回调) {
					PayConnect.getInstance(mContext).confirm(orderId, payType);
				}
				支付完毕(true, orderId, paymsg, payType, amount, goodsName);
			}else{
				支付完毕(false, orderId, paymsg, payType, amount, goodsName);
			}

		}
	}	
	public void 支付完毕(boolean 支付结果,String 订单号,String 返回信息,int 支付方式,float 支付金额,String 商品名称) {
		
		// 通知易语言
		EventDispatcher.dispatchEvent(this, "支付完毕", 支付结果,订单号,返回信息,支付方式,支付金额,商品名称);
	}

}
