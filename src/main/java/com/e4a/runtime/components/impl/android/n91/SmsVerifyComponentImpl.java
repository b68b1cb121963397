/*
 * Bridges SMSSDK verification callbacks to runtime events. 初始化 sets up MobSDK and registers a
 * callback that forwards each event and result to handler, which turns them into 获取验证码完毕 or
 * 提交验证码完毕. Any request made before 初始化 does nothing.
 */
package com.e4a.runtime.components.impl.android.n91;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.mob.MobSDK;

public class SmsVerifyComponentImpl extends ComponentImpl implements SmsVerifyComponent {

	private boolean isInit = false;
	private String countryCode = "86";
	/**
	 * Set to 1 by the two code requests and to 2 by submit. Only the failure branch reads it,
	 * because a failed result is reported without checking which event failed.
	 */
	private int 操作类型;

	public SmsVerifyComponentImpl(ComponentContainer container) {
		super(container);
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs this component, so
	 * events are dispatched on that thread.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;

			// On success, only the submit and SMS-code events raise an event; other event codes
			// are dropped.
			if (result == SMSSDK.RESULT_COMPLETE) {

				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					提交验证码完毕(true);
				} else {

					if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						获取验证码完毕(true);

					}

				}

			} else {
				((Throwable) data).printStackTrace();

				if (操作类型 == 1) {
					获取验证码完毕(false);
				} else {
					提交验证码完毕(false);
				}
			}
		}

	};

	@Override
	public void 初始化(String AppKey, String AppSecrete) {
		MobSDK.init(mainActivity.getContext(), AppKey, AppSecrete);
		EventHandler eh = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				// Copies the callback values into a Message so that handleMessage processes them
				// on the handler's thread rather than the calling thread.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};
		SMSSDK.registerEventHandler(eh); // 注册短信回调
		isInit = true;
	}

	@Override
	public void 置国际区号(String 国际区号) {
		countryCode = 国际区号;
	}

	@Override
	public void 获取验证码(String 手机号) {
		if (isInit) {

			操作类型 = 1;
			SMSSDK.getVerificationCode(countryCode, 手机号);
		}
	}

	@Override
	public void 获取语音验证码(String 手机号) {
		if (isInit) {
			操作类型 = 1;
			SMSSDK.getVoiceVerifyCode(countryCode, 手机号); // 采用语音验证码方式
		}
	}

	@Override
	public void 提交验证码(String phone, String 验证码) {
		if (isInit) {

			操作类型 = 2;
			SMSSDK.submitVerificationCode(countryCode, phone, 验证码);
		}
	}

	@Override
	public void 释放资源() {

		// isInit stays true afterwards, so later requests still reach SMSSDK but no registered
		// handler receives their results.
		if (isInit)
			SMSSDK.unregisterAllEventHandler();
	}

	// 事件
	@Override
	public void 获取验证码完毕(boolean 结果) {
		EventDispatcher.dispatchEvent(this, "获取验证码完毕", 结果);
	}

	@Override
	public void 提交验证码完毕(boolean 结果) {
		EventDispatcher.dispatchEvent(this, "提交验证码完毕", 结果);
	}

}
