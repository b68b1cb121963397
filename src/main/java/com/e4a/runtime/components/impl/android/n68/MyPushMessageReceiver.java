/*
 * Forwards push service callbacks to the component as broadcasts and records the bind state in
 * preferences. The bind, message and notification-click callbacks each call 发送广播 with a type code
 * and a text payload, which the component's runtime receiver turns into events. Bind and unbind
 * also write "bind_flag" into the default shared preferences, but only when errorCode is 0. The
 * tag callbacks are empty.
 */
package com.e4a.runtime.components.impl.android.n68;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.List;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	
	/**
	 * When errorCode is nonzero, no broadcast is sent and the stored bind flag is left unchanged.
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		//用户ID和通道ID以"|+|"分隔拼成一个字符串，通过广播传给组件
		if (errorCode==0)
		{
			发送广播(context,0,userId +"|+|"+channelId);
			setBind(context,true); //设置它为真
		}
		
	}
	
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		// Type 1 carries only the message text, and customContentString is dropped.
		发送广播(context,1,message);
	}
	
	//发送广播来通知我们的组件
	public void 发送广播(Context context,int 类型,String 内容)
	{
		// The action string must equal the one the component's IntentFilter registers, or the
		// broadcast is never delivered.
		Intent mIntent = new Intent();
        mIntent.setAction("baidutuisong");
        // setPackage limits delivery to receivers inside this app.
        mIntent.setPackage(context.getPackageName());
        // Type codes are 0 for bind (payload "userId|+|channelId"), 1 for a message and 2 for a
        // notification click.
        mIntent.putExtra("type", 类型);
        mIntent.putExtra("message", 内容);
        context.getApplicationContext().sendBroadcast(mIntent);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		// Only the description is forwarded, and the title and custom content are dropped.
		发送广播(context,2,description);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		// A failed unbind leaves "bind_flag" as it was.
		if (errorCode==0)
		{
			setBind(context,false); //设置它为假表示不处于绑定模式
		}
	}

    // 设置绑定状态
    public void setBind(Context context,boolean flag) {
        // The flag is stored as the string "ok" or "not", not as a boolean.
        String flagStr = "not";
        if (flag) {
            flagStr = "ok";
        }
        
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context); 
        SharedPreferences.Editor editor = sp.edit(); 
        editor.putString("bind_flag", flagStr); 
        // commit writes synchronously before setBind returns.
        editor.commit(); 

    }
	

}
