/*
 * Implements the sharing and login component by handing each request to an activity named
 * "<package>.wxapi.WXEntryActivity" through a Bundle. Each Bundle holds the stored app id under
 * "key", a "task" name and that task's payload. Results return as "E4AWEIXIN" broadcasts to a
 * receiver that the constructor registers and a destroy listener unregisters. A "requsetcode"
 * extra of 1 ends a share and raises 分享完毕. A code of 2 ends a login: a successful login's code is
 * exchanged over HTTP for a token and openid, which uses KEY and SECRET. 取用户信息 queries the profile
 * endpoint directly.
 */
package com.e4a.runtime.components.impl.android.n69;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

public class u5faeu4fe1u5206u4eabImpl extends ComponentImpl implements u5faeu4fe1u5206u4eab, mainActivity.OnDestroyListener
{

	/**
	 * Main activity captured at construction, used to register the receiver and to start the entry
	 * activity.
	 */
	private mainActivity context;
	/**
	 * App id set by 初始化, empty until then.
	 */
	private String KEY;
	/**
	 * Secret set by 登录微信 and read back in 登录结果处理.
	 */
	private String SECRET;
	private BroadcastReceiver mReceiver;

	/**
	 * Registration happens here rather than lazily, so the receiver exists before any request is
	 * made.
	 */
	public u5faeu4fe1u5206u4eabImpl (ComponentContainer container)
	{
		super(container);
		context = mainActivity.getContext();
		KEY = "";
		SECRET = "";
		注册广播();
	}
	
	private void 注册广播(){
		    mReceiver=new BroadcastReceiver(){

		        @Override
		        public void onReceive(Context context, Intent intent) {
		            String actionStr = intent.getAction() ;
		            
		            //  广播标识符，须与微信回调页发送时一致
		            if(actionStr.equals("E4AWEIXIN")){
		                          
		            	// If the extra is missing, it defaults to 1 and the broadcast is treated
		            	// as a share result. A missing "result" extra counts as failure.
		            	int requsetcode = intent.getIntExtra("requsetcode", 1);
		                boolean result = intent.getBooleanExtra("result", false);
		                
		                if (requsetcode == 1)
		                {
		                	//触发分享事件
		                	分享完毕(result);
		                }
		                else if (requsetcode == 2)
		                {
		                	if (result)
		                	{
		                		 // The exchange in 登录结果处理 makes a network call directly inside
		                		 // onReceive.
		                		 String code = intent.getStringExtra("code");
		                		登录结果处理(code);
		                	}
		                	else
		                	{
		                		//失败了
		                		登录完毕(false,"","");
		                	}
		                }
		                
		            }  
		                      
		        }  
		          
		    };  

		    IntentFilter filter = new IntentFilter();  
		    filter.addAction("E4AWEIXIN" );
		              
		    //注册广播。注意一般是注册给主界面的。只收持有本应用签名级权限者（本应用）发来的广播
		    context.registerReceiver(mReceiver, filter, "com.e4a.runtime.android.permission.APP_BROADCAST", null);
		    //响应销毁，删除广播接收器
		    context.addOnDestroyListener(this);
	}

	@Override
	public void onDestroy() {
		context.unregisterReceiver(mReceiver);
	}
	
	@Override
	public void 分享完毕(boolean 是否成功) {
		 EventDispatcher.dispatchEvent(this, "分享完毕",是否成功);
		 
	}

	@Override
	public void 登录完毕(boolean 是否成功, String TOKEN, String OPENID) {
		EventDispatcher.dispatchEvent(this, "登录完毕",是否成功,TOKEN,OPENID);
		
	}
	
	@Override
	public void 取用户信息完毕(boolean 是否成功, String 昵称, int 性别, String 国家,
			String 省, String 市, String 头像地址) {
		EventDispatcher.dispatchEvent(this, "取用户信息完毕",是否成功,昵称,性别,国家,省,市,头像地址);
		
	}
	
	// 用授权码换取TOKEN和OPENID
	public void 登录结果处理(String CODE)
	{
		// CODE and SECRET are appended to the query string as they are, without encoding.
		String json=u7f51u7edcu64cdu4f5c.取网页源码(
				"https://api.weixin.qq.com/sns/oauth2/access_token?appid="+KEY+"&secret="+SECRET+"&code="+CODE+"&grant_type=authorization_code","UTF-8",5000);
		if (u6587u672cu64cdu4f5c.寻找文本(json,"access_token",0)>0)
		{
			String TOKEN=u7f51u7edcu64cdu4f5c.JSON解析(json,"","access_token",1);
			String OPENID=u7f51u7edcu64cdu4f5c.JSON解析(json,"","openid",1);
			登录完毕(true,TOKEN,OPENID);
		}
		else
		{
			登录完毕(false,"","");
		}
	}
	
	/**
	 * Makes a blocking request on the calling thread and raises the event with the parsed profile
	 * fields.
	 */
	public void 取用户信息(String TOKEN,String OPENID)
	{
		String json=u7f51u7edcu64cdu4f5c.取网页源码("https://api.weixin.qq.com/sns/userinfo?access_token="+TOKEN+"&openid="+OPENID,"UTF-8",5000);
		if (u6587u672cu64cdu4f5c.寻找文本(json,"nickname",0)>0)
		{
			String nickName=u7f51u7edcu64cdu4f5c.JSON解析(json,"","nickname",1);
			String sex=u7f51u7edcu64cdu4f5c.JSON解析(json,"","sex",1);
			String province=u7f51u7edcu64cdu4f5c.JSON解析(json,"","province",1);
			String city=u7f51u7edcu64cdu4f5c.JSON解析(json,"","city",1);
			String country=u7f51u7edcu64cdu4f5c.JSON解析(json,"","country",1);
			String headimgurl=u7f51u7edcu64cdu4f5c.JSON解析(json,"","headimgurl",1);
			// If the sex field is not numeric, Integer.parseInt throws NumberFormatException and
			// no event is raised.
			取用户信息完毕(true,nickName,Integer.parseInt(sex),country,province,city,headimgurl);
		}
		else
		{
			取用户信息完毕(false,"",0,"","","","");
		}
	}

	/**
	 * Stores the id only. Requests sent before this call carry an empty key.
	 */
	@Override
	public void 初始化(String APP_ID) {
		KEY = APP_ID;
	}

	@Override
	public void 登录微信(String APP_SECRET) {
		// Must be stored before the activity launches, because 登录结果处理 reads it when the code comes
		// back.
		SECRET=APP_SECRET;
		
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "登录微信");
		
		Intent intent = new Intent();
		// The target class is built from this app's own package, so the entry activity must exist
		// in its wxapi subpackage.
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);		
	}

	@Override
	public boolean 是否已安装微信() {
        // Installed means the label lookup returned non-empty text, so an installed app with an
        // empty label would also report false.
        String name = 取应用名称("com.tencent.mm");
        if (name.equals(""))
        {
        	return false;
        }
        else
        {
        	return true;
        }
	}
	
	 /**
	  * Returns the app's display label, or "" when the package is not found.
	  */
	 public String 取应用名称(String packagename){

	        try{
	            PackageManager pm = context.getPackageManager();
	            ApplicationInfo appInfo = pm.getApplicationInfo(packagename,0);
	            return appInfo.loadLabel(pm).toString();
	        }
	        catch(PackageManager.NameNotFoundException e){
	            e.printStackTrace();
	        }
	        return "";
	    }

	@Override
	public void 分享文字(String text, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享文字");
		
		bl.putString("text", text);	
		// The scene int is forwarded unchanged for the entry activity to interpret.
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

	@Override
	public void 分享图片1(byte[] 图片字节集, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享图片1");
		
		// The raw image bytes go under "imageData", the same key 分享链接2 uses for its thumbnail.
		bl.putByteArray("imageData", 图片字节集);
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
		
	}

	@Override
	public void 分享图片2(String 图片路径, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享图片2");
		
		bl.putString("imagePath", 图片路径);
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

	@Override
	public void 分享图片3(String 图片URL, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享图片3");
		
		bl.putString("imageUrl", 图片URL);
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

	@Override
	public void 分享链接1(String 网页地址, String 网页标题, String 网页描述, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享链接1");
		
		bl.putString("url", 网页地址);	
		bl.putString("title", 网页标题);	
		// The description travels under "text", the key 分享文字 uses for its body.
		bl.putString("text", 网页描述);	
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

	@Override
	public void 分享链接2(String 网页地址, String 网页标题, String 网页描述, byte[] 缩略图字节集, int 要分享的位置) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享链接2");
		
		bl.putString("url", 网页地址);	
		bl.putString("title", 网页标题);	
		bl.putString("text", 网页描述);
		bl.putByteArray("imageData", 缩略图字节集);
		bl.putInt("scene", 要分享的位置);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

	@Override
	public void 分享文件(String 文件路径, String 文件说明) {
		Bundle bl = new Bundle();
		bl.putString("key", KEY);
		bl.putString("task", "分享文件");
		
		bl.putString("filePath", 文件路径);	
		// The description goes under "title", and no "scene" is put in this Bundle.
		bl.putString("title", 文件说明);	
		
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtras(bl);
		context.startActivity(intent);
	}

}
