/*
 * Schedules a repeating wake-up alarm on the system AlarmManager. Type 1 targets a background
 * service class found by name, and any other type targets mainActivity. The two PendingIntents are
 * kept in static fields shared by every instance, and 销毁闹钟 cancels by the same type split.
 */
package com.e4a.runtime.components.impl.android.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

public class u7cfbu7edfu95f9u949fImpl extends ComponentImpl implements u7cfbu7edfu95f9u949f {
	private static PendingIntent pi1,pi2;
	/**
	 * Resolved once when the class loads, so the global context must already be available the
	 * first time this class is used.
	 */
	private static AlarmManager am = (AlarmManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getSystemService(Context.ALARM_SERVICE);
	public u7cfbu7edfu95f9u949fImpl(final ComponentContainer container) {
		super(container);
	}
	public void 设置闹钟(final int 类型, final long 周期, final String 参数) {
		Intent intent;
		try {
			if (类型==1) {
				// The runtime's background service, looked up by name under the app package.
				intent = new Intent(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(),u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getClassLoader().loadClass(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getPackageName()+".后台服务操作"));
				intent.putExtra("参数", 参数);
				intent.putExtra("前台运行", "0");
				// Request codes 1000 and 1001 keep the service and activity PendingIntents
				// distinct, so cancelling one type leaves the other scheduled.
				pi1 = PendingIntent.getService(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(), 1000, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
				if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT) {
					// The service alarm first fires immediately, while the activity alarm below
					// waits one full period. For example, 十五分钟 first opens the activity 900,000 ms
					// from now.
					am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),周期, pi1);
				}else{
					am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),周期, pi1);
				}
			}else{
				intent = new Intent(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(),mainActivity.class);
				intent.putExtra("参数", 参数);
				pi2 = PendingIntent.getActivity(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(), 1001, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
				if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT) {
					am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+周期,周期, pi2);
				}else{
					am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+周期,周期, pi2);
				}
			}
		} catch (ClassNotFoundException e) {
		}
	}
	public void 销毁闹钟(final int 类型) {
		if (类型==1) {
			if (pi1!=null) {
				am.cancel(pi1);
				pi1=null;
			}
		}else{
			if (pi2!=null) {
				am.cancel(pi2);
				pi2=null;
			}
		}
	}
}
