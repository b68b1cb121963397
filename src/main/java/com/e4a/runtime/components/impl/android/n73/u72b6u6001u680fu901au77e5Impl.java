/*
 * Posts, updates and cancels status-bar notifications keyed by an integer request number, and
 * turns taps on them back into a click event. A tap reaches the component on one of two paths.
 * Notifications that start the app open the main activity, which hands the intent to onNewIntent.
 * The others send an in-package broadcast to the receiver registered in the constructor. Both
 * paths read the request number from the same extra and call 通知被单击, which dispatches the event.
 */
package com.e4a.runtime.components.impl.android.n73;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u72b6u6001u680fu901au77e5Impl extends ComponentImpl implements u72b6u6001u680fu901au77e5, mainActivity.OnNewIntentListener {

	// 单击通知时带回的请求编号；不启动APP的通知以此动作的广播带回
	private static final String 请求编号键 = "NOTIFICATION_ID";
	private static final String 渠道 = "e4a_notification";
	private final Context context = mainActivity.getContext();
	/**
	 * Built from the package name, so the broadcast action is specific to this app.
	 */
	private final String 单击动作 = context.getPackageName() + ".NOTIFICATION_CLICK";
	private final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	public u72b6u6001u680fu901au77e5Impl(ComponentContainer container) {
		super(container);
		// Android 8.0 and later drop notifications that have no channel; creating a channel with
		// an existing id again does not duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(渠道, "通知", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Activity taps arrive through onNewIntent only while this listener is registered.
		mainActivity.getContext().addOnNewIntentListener(this);
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				通知被单击(intent.getIntExtra(请求编号键, 0));
			}
		};
		// From API 33 the receiver is registered as not exported, so only broadcasts from this app
		// reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, new IntentFilter(单击动作), Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, new IntentFilter(单击动作));
		}
	}

	private Notification.Builder 新通知(int 请求编号, boolean 启动APP) {
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, 渠道) : new Notification.Builder(context);
		// UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
		// code; IMMUTABLE is added from API 23.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		PendingIntent pi;
		if (启动APP) {
			// SINGLE_TOP with CLEAR_TOP brings back the running activity, so the tap arrives
			// through onNewIntent.
			Intent intent = new Intent(context, mainActivity.class).putExtra(请求编号键, 请求编号)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Using the request number as the request code gives each notification its own
			// PendingIntent, so taps carry the right number.
			pi = PendingIntent.getActivity(context, 请求编号, intent, flags);
		} else {
			Intent intent = new Intent(单击动作).setPackage(context.getPackageName()).putExtra(请求编号键, 请求编号);
			pi = PendingIntent.getBroadcast(context, 请求编号, intent, flags);
		}
		return builder.setContentIntent(pi);
	}

	@Override
	public void 添加通知(int 请求编号, String 描述文本, String 标题文本, String 详细内容文本, int 显示图标编号,
			boolean 是否自动启动APP, boolean 是否单击后自动移除) {
		// Posting again with the same request number replaces the earlier notification.
		nm.notify(请求编号, 新通知(请求编号, 是否自动启动APP)
				.setTicker(描述文本)
				.setContentTitle(标题文本)
				.setContentText(详细内容文本)
				.setSmallIcon(显示图标编号)
				.setAutoCancel(是否单击后自动移除)
				.setWhen(System.currentTimeMillis())
				.build());
	}

	/**
	 * 部件ID 指自定义通知布局中的进度部件；这里用系统通知自带的进度条，不再用到
	 */
	@Override
	public void 添加下载进度通知(int 请求编号, String 部件ID, String 标题文本, int 进度) {
		// At 100 or more the icon switches to the done icon and the notification stops being
		// ongoing, so the user can swipe it away.
		boolean 完成 = 进度 >= 100;
		// The progress notification always opens the app; setOnlyAlertOnce keeps repeated progress
		// updates from sounding again.
		nm.notify(请求编号, 新通知(请求编号, true)
				.setContentTitle(标题文本)
				.setContentText(进度 + "%")
				.setProgress(100, 进度, false)
				.setSmallIcon(完成 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
				.setOngoing(!完成)
				.setOnlyAlertOnce(true)
				.build());
	}

	@Override
	public void 删除通知(int 请求编号) {
		nm.cancel(请求编号);
	}

	@Override
	public void 清空通知() {
		nm.cancelAll();
	}

	@Override
	public void 通知被单击(int 请求编号) {
		EventDispatcher.dispatchEvent(this, "通知被单击", 请求编号);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Other intents delivered to the activity, such as ones without the extra, are ignored.
		if (intent.hasExtra(请求编号键)) {
			通知被单击(intent.getIntExtra(请求编号键, 0));
		}
	}
}
