/*
 * Wraps the Tencent SDK as an E4A component. 初始化 stores the app id and creates the static QQAuth
 * and Tencent objects that the login, share and weibo calls use, so it must run before them. Each
 * request hands the SDK a listener that turns the outcome into a result code (1 success, 2
 * failure, 3 cancel) and raises the matching event through EventDispatcher. User-info results pass
 * through mHandler, keyed by msg.what, and weibo results through mWeiboHandler, keyed by the scope
 * string. Share methods fill the shared params Bundle, and a new thread reads it back through
 * getBundle.
 */
package com.e4a.runtime.components.impl.android.tencent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * E4A类定制组件的实现类
 */
public class TencentConnectImpl extends ComponentImpl implements TencentConnect {

	/**
	 * Static, so these are shared by every instance, and a later 初始化 call replaces them for all of
	 * them.
	 */
	private static Tencent mTencent;
	// 用于判断是否授权及取得令牌
	public static QQAuth mQQAuth;
	public static String mAppid;
	private static UserInfo mInfo;

	public TencentConnectImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 初始化(String appid) {
		mAppid = appid;

		// QQAuth is built with the application context and Tencent with the activity context; the
		// QQAuth token is what the share and weibo objects are built from.
		mQQAuth = QQAuth.createInstance(mAppid, mainActivity.getContext()
				.getApplicationContext());
		mTencent = Tencent.createInstance(mAppid, mainActivity.getContext());
	}

	@Override
	public void 登录() {
		// BaseUiListener maps the login outcome to 登录完毕 codes 1, 2 or 3.
		IUiListener listener = new BaseUiListener() {
		};
		
		mTencent.loginWithOEM(mainActivity.getContext(), "all", listener,  "10000144", "10000144","xxxx" );
	}

	@Override
	public void 注销登录() {
		mTencent.logout(mainActivity.getContext());
	}
    /**
     * 内部委托类，用于登录。
     *
     */
	private class BaseUiListener implements IUiListener {

		@Override
		//登录成功
		public void onComplete(Object response) {
			// Only a successful login updates the stored text, so after a failure or cancel 取登录信息
			// still returns the previous login's response.
			logininfo=response.toString();
			登录完毕(1);
		}
		@Override
		//登录失败
		public void onError(UiError e) {
			登录完毕(2);
		}
		@Override
		//取消登录
		public void onCancel() {
			登录完毕(3);
		}
	}
	@Override
	public void 登录完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "登录完毕", 结果);
	}
	
    /**
     * Starts empty, so 取登录信息 returns "" until the first successful login.
     */
    private String logininfo="";

	@Override
	public String 取登录信息() {
		return logininfo;
	}
	/**
	 * Written from the background thread in 获取用户信息 and read by 取用户信息.
	 */
	private String userinfo="";
	private void 置信息(String info){
		userinfo=info;
	}
	@Override
	public String 取用户信息() {
		return userinfo;
	}
     /**
      * 获取用户信息，已授权时才发起请求。
      */
	@Override
	public void 获取用户信息() {

		// Without a valid session no request is made and no completion event is raised.
		if (mQQAuth != null && mQQAuth.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
					// what 2 makes mHandler raise 获取用户信息完毕 with an empty nickname and an empty
					// array.
					Message msg = new Message();
					msg.what = 2; 
					mHandler.sendMessage(msg);
				}
				@Override
				public void onComplete(final Object response) {
					// The what 0 message is queued before the thread starts, so mHandler stores
					// the nickname before the thread's what 1 avatar message reaches it and raises
					// the event.
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
					mHandler.sendMessage(msg);
					new Thread() {
						public void run() {
							JSONObject json = (JSONObject) response;
	                        置信息(json.toString());
							
							// The avatar fetch and the completion event happen only when the
							// response has "figureurl". If reading "figureurl_qq_2" throws, img
							// stays null and the event is still raised with null.
							if (json.has("figureurl")) {
								byte[] img = null;
								try {
									img=u7f51u7edcu64cdu4f5c.取网络文件(json.getString("figureurl_qq_2"), 3000);
								} catch (JSONException e) {
								}
								Message msg = new Message();
								msg.obj = img;
								msg.what = 1;
								mHandler.sendMessage(msg);
							}
						}
					}.start();
				}

				@Override
				public void onCancel() {

				}
			};
			mInfo = new UserInfo(mainActivity.getContext(),mQQAuth.getQQToken() );
			mInfo.getUserInfo(listener);
		}
	}
	/**
	 * Static, and kept across requests, so a response without "nickname" leaves the previous
	 * request's nickname in the event.
	 */
	private static String username = "";
	/**
	 * Created without a Looper argument, so it runs handleMessage on the thread that constructs
	 * the component.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				if (response.has("nickname")) {
					try {
						username = response.getString("nickname");
					} catch (JSONException e) {
						e.printStackTrace();
					}// 用户昵称
				}
			} else if (msg.what == 1) {
				byte[] img = (byte[]) msg.obj;
				获取用户信息完毕(username, img);// 得到用户头像，昵称
			}else if(msg.what==2){
				// Failure passes an empty array rather than null as the avatar.
				byte[] img = new byte[0];
				获取用户信息完毕("", img);// 获取失败
			}
		}
	};

	@Override

	public void 获取用户信息完毕(String 昵称, byte[] 头像) {
		EventDispatcher.dispatchEvent(this, "获取用户信息完毕", 昵称, 头像);
	}
     // 当前分享请求的参数
	private Bundle params;

	@Override
	public void 分享图片到QQ空间(final String 标题, final String 简介,
			final String 点击图片打开的链接, final String 图片链接) {
		// A fresh Bundle replaces params here, and the thread reads params only when it runs.
		params = new Bundle();
		params.putInt("req_type", 0);
		params.putString("title", 标题);// 标题
		params.putString("summary", 简介);// 摘要
		params.putString("targetUrl", 点击图片打开的链接);// 内容地址
		// The single picture URL is wrapped in a one-element list under "imageUrl".
		ArrayList<String> list = new ArrayList<String>();
		list.add(图片链接);
		params.putStringArrayList("imageUrl", list);
		new Thread(new Runnable() {

			public void run() {
				getTencent().shareToQzone(mainActivity.getContext(), getBundle(),
						new IUiListener() {

							@Override
							public void onCancel() {
								分享图片到QQ空间完毕(3);
							}

							@Override
							public void onError(UiError e) {
								分享图片到QQ空间完毕(2);
							}

							@Override
							public void onComplete(Object response) {
								分享图片到QQ空间完毕(1);
							}
						});
			}
		}).start();
	}
    /**
     * 取Tencent实例。
     */
	private Tencent getTencent() {
		return mTencent;
	}
     /**
      * 取params。
      */
	private Bundle getBundle() {
		return params;
	}

	@Override
	public void 分享图片到QQ空间完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "分享图片到QQ空间完毕", 结果);
	}
	
	private QQShare mQQShare = null;

	@Override
	public void 分享图片给QQ好友(String 图片文件的位置) {
		// Created on first use and reused by 分享图文链接给QQ好友; it takes the token from mQQAuth, so 初始化
		// must have run.
		if (mQQShare==null) {
			mQQShare=new QQShare(mainActivity.getContext(), mQQAuth.getQQToken());
		}
		params = new Bundle();
		// Title, summary and target URL are fixed values; only the local image path comes from the
		// caller.
		params.putString("title", "标题");
		params.putString("summary", "描述");
		params.putString("targetUrl", "http://www.baidu.com");
		params.putString("imageLocalUrl",图片文件的位置);// 本地文件地址
		params.putInt("req_type", 5);
		params.putInt("cflag", 2);
		new Thread(new Runnable() {

			@Override
			public void run() {
				getQQShare().shareToQQ(mainActivity.getContext(), getBundle(),
						new IUiListener() {

							@Override
							public void onCancel() {
								分享图片给QQ好友完毕(3);
							}

							@Override
							public void onComplete(Object response) {
								分享图片给QQ好友完毕(1);
							}

							@Override
							public void onError(UiError e) {
								分享图片给QQ好友完毕(2);
							}
						});
			}
		}).start();
	}
    /**
     * 取share实例。
     */
	private QQShare getQQShare() {
		return mQQShare;
	}

	@Override
	public void 分享图片给QQ好友完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "分享图片给QQ好友完毕", 结果);
	}

	@Override
	public void 分享图文链接给QQ好友(final String 标题, final String 简介,
			final String URL, final String 图片链接, final String 应用名称) {
		if (mQQShare==null) {
			mQQShare=new QQShare(mainActivity.getContext(), mQQAuth.getQQToken());
		}
		params = new Bundle();
		params.putString("title", 标题);// 标题
		params.putString("summary", 简介);// 摘要
		params.putString("targetUrl", URL);// 内容地址
		// Here "imageUrl" is a plain string, unlike the list used for the QQ zone share.
		params.putString("imageUrl", 图片链接);// 网络图片地址
		params.putString("appName", 应用名称);// 应用名称
		new Thread(new Runnable() {

			@Override
			public void run() {
				getQQShare().shareToQQ(mainActivity.getContext(), getBundle(),
						new IUiListener() {

							@Override
							public void onCancel() {
								分享图文链接给QQ好友完毕(3);
							}

							@Override
							public void onComplete(Object response) {
								分享图文链接给QQ好友完毕(1);
							}

							@Override
							public void onError(UiError e) {
								分享图文链接给QQ好友完毕(2);
							}
						});
			}
		}).start();
	}

	@Override
	public void 分享图文链接给QQ好友完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "分享图文链接给QQ好友完毕", 结果);
	}
    /**
     * Created by whichever of the three weibo methods runs first, using the token from mQQAuth at
     * that time.
     */
    private Weibo mWeibo=null;

	@Override
	public void 获取微博用户信息() {
		if (mWeibo==null) {
			mWeibo=new Weibo(mainActivity.getContext(), mQQAuth.getQQToken());
		}
		// The scope string passed here is the key mWeiboHandler uses to choose which completion event
		// to raise.
		mWeibo.getWeiboInfo(new TQQApiListener("get_info", false,mainActivity.getContext()));
	}

	@Override
	public void 发送文字微博(String 微博内容) {
		if (mWeibo==null) {
			mWeibo=new Weibo(mainActivity.getContext(), mQQAuth.getQQToken());
		}
		// The scope "add_t" makes the handler or the error path raise 发送文字微博完毕.
		mWeibo.sendText(微博内容,new TQQApiListener("add_t", false,mainActivity.getContext()));
	}

	@Override
	public void 发送图文微博(String 微博内容, String 图片合集) {
		if (mWeibo==null) {
			mWeibo=new Weibo(mainActivity.getContext(), mQQAuth.getQQToken());
		}
		// The scope "add_pic_t" routes the result to 发送图文微博完毕.
		mWeibo.sendPicText(微博内容,图片合集, new TQQApiListener("add_pic_t", false,mainActivity.getContext()));
	}
    /**
     * 内部委托类，空实现的监听器基类。
     *
     */
	private class TBaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			
		}

		@Override
		public void onError(UiError e) {
			
		}

		@Override
		public void onCancel() {
			
		}
		
	}
    /**
     * 内部委托类，用于微博请求的回调。
     *
     */
	private class TQQApiListener extends TBaseUiListener {

		/** 本次请求的类型 */
		private String mScope = "all";
		
		/** 是否需要在授权后重新请求 **/
		private Boolean mNeedReAuth = false;
		private Activity mActivity;

		/**
		 * The scope is kept so onComplete, onError and onCancel can tell which request finished.
		 */
		public TQQApiListener(String scope, boolean needReAuth,
				Activity activity) {
			mScope = scope;
			mNeedReAuth = needReAuth;
			mActivity = activity;
		}

		@Override
		public void onComplete(Object response) {
			try {
				// The response is cast to JSONObject; a missing "ret" makes getInt throw
				// JSONException, caught below.
				JSONObject jo = (JSONObject) response;
				int ret = jo.getInt("ret");
				// Only ret 0 reaches the handler. Any other ret is a failure, reported as onError
				// reports it; a response without "ret" raises no event.
				if (ret == 0) {
					// obtainMessage puts the scope in msg.obj, which mWeiboHandler reads back as
					// the action.
					Message msg = mWeiboHandler.obtainMessage(0, mScope);
					Bundle data = new Bundle();
					data.putString("response", response.toString());
					msg.setData(data);
					mWeiboHandler.sendMessage(msg);
				} else {
					onError(null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(UiError e) {
			// Only the two send scopes raise an event; a "get_info" failure or cancel raises
			// nothing.
			if (mScope=="add_t") {
				发送文字微博完毕(2);
			}
			else if(mScope=="add_pic_t")
			{
				发送图文微博完毕(2);
			}
		}

		@Override
		public void onCancel() {
			if (mScope=="add_t") {
				发送文字微博完毕(3);
			}
			else if(mScope=="add_pic_t")
			{
				发送图文微博完毕(3);
			}
		}
	}

	private Handler mWeiboHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the scope string from TQQApiListener, and the response text arrives in
			// the data Bundle under "response".
			String action = msg.obj.toString();
			String rs =msg.getData().getString("response");
			
			if (action.equals("get_info")) {
				try {
					JSONObject json=new JSONObject(rs);
					// A response without "data" throws JSONException, caught below, so no event is
					// raised.
					JSONObject	user = json.getJSONObject("data");
					String location = "";// 用户的当前位置
					String account = "";// 用户微博账号
					String nickname = "";//用户昵称
					String gender = "";//用户性别
					byte[] head = null;//用户头像 
					// When "name" is absent, the event still fires with empty strings and a null
					// avatar.
					if (user.has("name")) {
						location = user.getString("location");// 用户的当前位置
						account = user.getString("name");// 用户微博账号
						nickname = user.getString("nick");// 用户昵称
						gender = user.getString("sex");// 用户性别
						// The head URL gets "/120" appended, and the download runs on the
						// handler's thread.
						head=u7f51u7edcu64cdu4f5c.取网络文件(user.getString("head") + "/120", 3000);// 用户头像
					}
					获取微博用户信息完毕(location, account,nickname, gender,head);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else if (action.equals("add_t")) {
				// Success for a send is raised only here, after onComplete has seen ret 0.
				发送文字微博完毕(1);
			}else if (action.equals("add_pic_t")) {
				发送图文微博完毕(1);
			}
		};
	};
	@Override
	public void 获取微博用户信息完毕(String 位置, String 账号,
			String 昵称, String 性别, byte[] 头像) {
		EventDispatcher.dispatchEvent(this, "获取微博用户信息完毕", 位置, 账号, 昵称, 性别, 头像);
	}

	@Override
	public void 发送文字微博完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "发送文字微博完毕", 结果);
	}

	@Override
	public void 发送图文微博完毕(int 结果) {
		EventDispatcher.dispatchEvent(this, "发送图文微博完毕", 结果);
	}
}
