/*
 * 显示对话框 registers a receiver for the "FileDialog" broadcast, maps 风格 1 to the light Holo theme and
 * any other value to the dark one, then shows MyDialog. When MyDialog broadcasts its result, the
 * receiver raises 选择完毕 with the path, which then unregisters that receiver.
 */
package com.e4a.runtime.components.impl.android.n74;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

/**
 * 文件浏览框
 */
public class u6587u4ef6u6d4fu89c8u6846Impl extends ComponentImpl implements u6587u4ef6u6d4fu89c8u6846
{
    /**
     * Holds the receiver from the latest 显示对话框 call so that 选择完毕 can unregister it.
     */
    private BroadcastReceiver mReceiver;
	public u6587u4ef6u6d4fu89c8u6846Impl(ComponentContainer container)
	{
		super(container);
	}

    @Override
    public void 显示对话框(int 风格, int 类型, String 初始目录)
	{
    	注册广播();
	   	int theme;
		if(风格 == 1){
			theme = android.R.style.Theme_Holo_Light;
		}else{
			theme = android.R.style.Theme_Holo;
		}
		Dialog dialog = new MyDialog(mainActivity.getContext(),theme,类型,初始目录);
		dialog.show();
	}
	
	
    private void 注册广播()
    {
        mReceiver = new BroadcastReceiver()
		{
            @Override
            public void onReceive(Context context, Intent intent)
			{
                String actionStr = intent.getAction();
                if (actionStr.equals("FileDialog"))
				{
                    String file = intent.getStringExtra("file");
                    选择完毕(file);
                }
            }
        };
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("FileDialog");
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // within this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainActivity.getContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mainActivity.getContext().registerReceiver(mReceiver, filter);
        }
    }


	@Override
    public void 选择完毕(String file)
	{
		//触发组件的选择完毕事件，然后注销广播接收器
        EventDispatcher.dispatchEvent(this,"选择完毕", file);
		// Unregistering here pairs each receiver with one delivered result.
		mainActivity.getContext().unregisterReceiver(mReceiver);
	}


}
