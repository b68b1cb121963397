/*
 * Implements the push component by driving the push manager and turning its broadcasts into script
 * events. 初始化 starts the service and, on its first call only, registers a receiver for the
 * "baidutuisong" action and a destroy listener that unregisters it. The receiver reads the "type"
 * and "message" extras sent by the push receiver class and dispatches 初始化成功, 收到推送消息 or 推送通知被单击.
 * The tag functions split their comma-separated input with getTagsList before handing the list to
 * the push manager.
 */
package com.e4a.runtime.components.impl.android.n68;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.android.pushservice.PushManager;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u6587u672cu64cdu4f5c;

import java.util.ArrayList;
import java.util.List;

public class u767eu5ea6u63a8u9001Impl extends ComponentImpl implements u767eu5ea6u63a8u9001, mainActivity.OnDestroyListener
{
    /**
     * Stays null until the first 初始化 call. It doubles as the guard against registering twice.
     */
    private BroadcastReceiver mReceiver;
	public u767eu5ea6u63a8u9001Impl (ComponentContainer container)
	{
		super(container);
	}

	@Override
	public void 初始化(String APIKEY) 
	{
		PushManager.startWork(u5e94u7528u64cdu4f5c.获取全局应用上下文(), 
		        0, 
		        APIKEY);
		
		// On repeat calls, startWork still runs again while registration and the destroy listener
		// are skipped.
		if (mReceiver == null) { // 再次初始化时不重复注册
			注册广播();
			//响应销毁，删除广播接收器
	        mainActivity.getContext().addOnDestroyListener(this);
		}
		
	}
	
	@Override
	public void 设置分组标记(String 标记) 
	{
		// For null or empty input, getTagsList returns null, and that null is passed as is.
		List<String> tags = getTagsList(标记);
		PushManager.setTags(u5e94u7528u64cdu4f5c.获取全局应用上下文(), tags);
	}

	@Override
	public void 删除分组标记(String 标记) 
	{
		List<String> tags = getTagsList(标记);
		PushManager.delTags(u5e94u7528u64cdu4f5c.获取全局应用上下文(), tags);
	}

	//把文本按逗号全部分割出来，形成一个列表。
    public List<String> getTagsList(String originalText){ 
        if(originalText == null || originalText .equals("")){ 
            return null; 
        } 
        List<String> tags = new ArrayList<String>(); 
        int indexOfComma = originalText .indexOf(','); 
        String tag; 
        while(indexOfComma != -1){ 
            tag = originalText .substring(0 , indexOfComma); 
            tags.add(tag); 

            originalText = originalText .substring(indexOfComma +1); 
            indexOfComma = originalText .indexOf(','); 
        } 

        tags.add(originalText); 
        return tags; 
   } 
    
    private void 注册广播()
    {
    	
    	mReceiver=new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) { 
                String actionStr = intent.getAction() ;
                
                //  广播标识符，须与接收器发送时一致
                if(actionStr.equals("baidutuisong")){
                              
                	// If the "type" extra is missing, it defaults to 0 and the broadcast is
                	// handled as a bind result.
                	int 类型 = intent.getIntExtra("type", 0);
                    String 内容 = intent.getStringExtra("message");
                    
                    if (类型 == 0)
                    {
                    	// A bind payload looks like "userId|+|channelId". Any split that does not
                    	// yield exactly two parts fires the event with two empty strings.
                    	String[] ids = u6587u672cu64cdu4f5c.分割文本(内容, "|+|");
                    	if (ids.length == 2)
                    	{
                    		初始化成功(ids[0],ids[1]); 
                    	}
                    	else
                    	{
                    		初始化成功("","");
                    	}
                    }
                    else if (类型 == 1)
                    {
                    	//触发收到消息事件
                    	收到推送消息(内容);
                    }
                    else if (类型 == 2)
                    {
                    	// 触发通知被单击事件
                    	推送通知被单击(内容);
                    }
                    
                }  
                          
            }  
              
        };  

        IntentFilter filter = new IntentFilter();  
        filter.addAction("baidutuisong" );
                  
        //注册广播。注意一般是注册给主界面的。只收持有本应用签名级权限者（本应用）发来的广播
        mainActivity.getContext().registerReceiver(mReceiver, filter, "com.e4a.runtime.android.permission.APP_BROADCAST", null);
        
        
    }

    
    //下面是组件的事件构成
	@Override
	public void 初始化成功(String 用户ID, String 应用ID) 
	{
		EventDispatcher.dispatchEvent(this, "初始化成功",用户ID,应用ID);
	}

	@Override
	public void 收到推送消息(String 内容) 
	{
       EventDispatcher.dispatchEvent(this, "收到推送消息",内容);
	}
	
	@Override
	public void 推送通知被单击(String 内容) 
	{
		 EventDispatcher.dispatchEvent(this, "推送通知被单击",内容);
	}

	@Override
	public void onDestroy() 
	{
		// The destroy listener is added only alongside registration in 初始化, so mReceiver has been
		// set by the time this runs.
		mainActivity.getContext().unregisterReceiver(mReceiver);
	}

}
