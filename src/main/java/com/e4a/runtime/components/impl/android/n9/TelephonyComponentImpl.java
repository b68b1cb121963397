/*
 * Gives the program phone features: dialing, vibration, the speakerphone, answering and ending
 * calls, mail and MMS intents with attachments, device identifiers, the call log and cell-tower
 * details. The constructor registers one receiver that turns battery and call-state broadcasts
 * into events. Two fields remember the previous call state and number, so ringing, answering and
 * hanging up can be told apart. Calls that need permissions the app may lack catch
 * SecurityException and return empty text or do nothing, and activities are started through 启动,
 * which ignores a missing handler.
 */
package com.e4a.runtime.components.impl.android.n9;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.util.ArrayList;
import java.util.List;

public class TelephonyComponentImpl extends ComponentImpl implements TelephonyComponent {

	private final Context context = mainActivity.getContext();
	private final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	private final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	// 上一次的通话状态与号码，用来区分接听与挂断
	private String 通话状态 = TelephonyManager.EXTRA_STATE_IDLE;
	/**
	 * Set by ringing or outgoing-call broadcasts and reused by the answer and hang-up events that
	 * follow.
	 */
	private String 通话号码 = "";

	public TelephonyComponentImpl(ComponentContainer container) {
		super(container);
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				String action = intent.getAction();
				if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
					// Level and scale are passed unscaled; the scale defaults to 100, so a
					// broadcast with neither extra reads as 0 of 100.
					电池状态改变(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
							intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
				} else if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
					// Stored as delivered, without the null-to-empty replacement used for incoming
					// calls; the later idle broadcast reports this number on hang-up.
					通话号码 = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
					电话拨出(通话号码);
				} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
					String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
					if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
						String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
						通话号码 = number == null ? "" : number;
						电话打进(通话号码);
					} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
						// An answer is reported only after ringing, so an outgoing call, which
						// goes from idle to offhook, fires nothing here.
						if (TelephonyManager.EXTRA_STATE_RINGING.equals(通话状态)) {
							电话接听(通话号码);
						}
					} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
						// Example: ringing, then offhook, then idle fires 电话打进, 电话接听 and 电话挂断 with
						// the same number, while an outgoing call fires 电话拨出 and then 电话挂断.
						if (!TelephonyManager.EXTRA_STATE_IDLE.equals(通话状态)) {
							电话挂断(通话号码);
						}
					}
					// Updated after the checks above, because each branch compares against the
					// previous state.
					通话状态 = state;
				}
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// Battery broadcasts are sticky, so registering also delivers the current battery state at
		// once.
		context.registerReceiver(receiver, filter);
	}

	private void 启动(Intent intent) {
		try {
			// A device with no app for the intent simply does nothing.
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// 没有能处理的应用
		}
	}

	/**
	 * 没有拨号权限时只能打开拨号界面
	 */
	@Override
	public void 拨号(String phoneNumber) {
		// Before Android 6, permissions are granted at install, so a direct call is allowed; later
		// versions need CALL_PHONE at run time, and otherwise the dialer opens with the number
		// filled in.
		boolean 可拨 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
		启动(new Intent(可拨 ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}

	@Override
	public void 启动拨号界面(String phoneNumber) {
		启动(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}

	/**
	 * 时长不大于0时停止振动
	 */
	@Override
	public void 振动(int milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Zero or a negative duration cancels any running vibration instead of starting one.
		if (milliseconds <= 0) {
			vibrator.cancel();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android 8 and later use VibrationEffect, and older versions use the duration
			// overload.
			vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			vibrator.vibrate(milliseconds);
		}
	}

	@Override
	public boolean 取扬声器状态() {
		return am.isSpeakerphoneOn();
	}

	@Override
	public void 打开扬声器() {
		am.setSpeakerphoneOn(true);
	}

	@Override
	public void 关闭扬声器() {
		am.setSpeakerphoneOn(false);
	}

	/**
	 * 经 TelecomManager (Android 8 起)，需要 ANSWER_PHONE_CALLS 权限；做不到时什么也不做
	 */
	@Override
	public void 接听电话() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).acceptRingingCall();
			}
		} catch (SecurityException e) {
		}
	}

	/**
	 * 经 TelecomManager (Android 9 起)，需要 ANSWER_PHONE_CALLS 权限；做不到时什么也不做
	 */
	@Override
	public void 挂断电话() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
			}
		} catch (SecurityException e) {
		}
	}

	@Override
	public void 发送邮件(String toAddress, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + toAddress));
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		启动(intent);
	}

	/**
	 * attachments: 文件路径，多个以 | 分隔
	 */
	@Override
	public void 发送邮件2(String[] toAddress, String title, String text, String attachments) {
		Intent intent = 附件(new Intent(Intent.ACTION_SEND_MULTIPLE), attachments);
		// The rfc822 type limits the chooser to mail apps.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, toAddress);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		启动(intent);
	}

	/**
	 * attachments: 文件路径，多个以 | 分隔
	 */
	@Override
	public void 发送彩信(String toNumber, String content, String attachments) {
		Intent intent = 附件(new Intent(Intent.ACTION_SEND_MULTIPLE), attachments);
		intent.setType("*/*");
		intent.putExtra("address", toNumber);
		intent.putExtra("sms_body", content);
		// The body is set under both keys, so an app that reads either one sees the text.
		intent.putExtra(Intent.EXTRA_TEXT, content);
		启动(intent);
	}

	/**
	 * Android 7 起不能把 file:// 地址交给其他应用，附件经 AttachmentProvider 以 content:// 地址读出
	 */
	private Intent 附件(Intent intent, String attachments) {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		// Example: "a.jpg| |/sdcard/b.png" splits into three parts; the blank one is skipped and
		// two content URIs are built.
		for (String path : attachments.split("\\|")) {
			if (path.trim().length() > 0) {
				// The authority is the package name plus ".attachment", the form
				// AttachmentProvider documents, and the trimmed file path becomes the URI path.
				uris.add(new Uri.Builder().scheme("content").authority(context.getPackageName() + ".attachment").path(path.trim()).build());
			}
		}
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		// The read grant lets the receiving app open these URIs through the provider.
		return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}

	/**
	 * Android 10 起普通应用不能读取 IMSI，返回空文本
	 */
	@Override
	public String 取IMSI码() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "" : 非空(tm.getSubscriberId());
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * Android 10 起普通应用不能读取 IMEI，返回空文本
	 */
	@Override
	public String 取IMEI码() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "" : 非空(tm.getDeviceId());
		} catch (SecurityException e) {
			return "";
		}
	}

	@Override
	public String 取本机号码() {
		try {
			// A null number or a SecurityException gives empty text.
			return 非空(tm.getLine1Number());
		} catch (SecurityException e) {
			return "";
		}
	}

	private static String 非空(String s) {
		return s == null ? "" : s;
	}

	@Override
	public String 取手机型号() {
		return Build.MODEL;
	}

	@Override
	public String 取系统版本号() {
		// Returns the API level as text, for example "29" on Android 10.
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	@Override
	public String 取系统版本名() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 每行一条：号码,类型(1 打进 2 拨出 3 未接),时间(毫秒),时长(秒)；没有权限时为空文本
	 */
	@Override
	public String 取通话记录() {
		StringBuilder sb = new StringBuilder();
		try {
			Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
					new String[] { CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION }, null, null,
					CallLog.Calls.DEFAULT_SORT_ORDER);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// The separator goes before every row except the first, so the result has no
					// trailing newline.
					if (sb.length() > 0) {
						sb.append("\n");
					}
					// Example row: "123,2,<time>,35" for a 35-second outgoing call to 123.
					sb.append(cursor.getString(0)).append(",").append(cursor.getInt(1)).append(",").append(cursor.getLong(2)).append(",").append(cursor.getLong(3));
				}
				cursor.close();
			}
		} catch (SecurityException e) {
		}
		return sb.toString();
	}

	/**
	 * 需要 WRITE_CALL_LOG 权限；没有时什么也不删
	 */
	@Override
	public void 删除通话记录(String number) {
		try {
			// Deletes every entry whose number matches exactly.
			context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?", new String[] { number });
		} catch (SecurityException e) {
		}
	}

	@Override
	public int 取SIM卡状态() {
		return tm.getSimState();
	}

	/**
	 * {MCC, MNC, LAC/TAC, CID}；取不到时为空数组
	 */
	@Override
	public String[] 取当前基站信息() {
		for (CellInfo info : 基站列表()) {
			// The first registered cell of a type 基站 can read is taken as the current cell, and
			// other types are skipped.
			if (info.isRegistered() && 基站(info) != null) {
				return 基站(info);
			}
		}
		return new String[0];
	}

	/**
	 * 每项为 {MCC, MNC, LAC/TAC, CID}
	 */
	@Override
	public u96c6u5408 取相邻基站信息() {
		u96c6u5408 result = new u96c6u5408();
		for (CellInfo info : 基站列表()) {
			// Unregistered cells are treated as neighbours.
			if (!info.isRegistered() && 基站(info) != null) {
				result.加入项目(ArrayVariant.getArrayVariant(基站(info)));
			}
		}
		return result;
	}

	private List<CellInfo> 基站列表() {
		try {
			// A null list becomes an empty list.
			List<CellInfo> list = tm.getAllCellInfo();
			if (list != null) {
				return list;
			}
		} catch (SecurityException e) {
			// Android 10 起需要精确位置权限
		}
		return new ArrayList<CellInfo>();
	}

	private static String[] 基站(CellInfo info) {
		if (info instanceof CellInfoGsm) {
			CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
			return new String[] { "" + id.getMcc(), "" + id.getMnc(), "" + id.getLac(), "" + id.getCid() };
		} else if (info instanceof CellInfoWcdma) {
			CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
			return new String[] { "" + id.getMcc(), "" + id.getMnc(), "" + id.getLac(), "" + id.getCid() };
		} else if (info instanceof CellInfoLte) {
			CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
			// LTE fills the third and fourth slots with TAC and CI, where GSM and WCDMA use LAC
			// and CID.
			return new String[] { "" + id.getMcc(), "" + id.getMnc(), "" + id.getTac(), "" + id.getCi() };
		}
		// Any other radio type gives null, which both callers skip.
		return null;
	}

	@Override
	public void 电池状态改变(int 当前电量, int 最大电量, int 状态) {
		EventDispatcher.dispatchEvent(this, "电池状态改变", 当前电量, 最大电量, 状态);
	}

	@Override
	public void 电话拨出(String phoneNumber) {
		EventDispatcher.dispatchEvent(this, "电话拨出", phoneNumber);
	}

	@Override
	public void 电话打进(String incomingNumber) {
		EventDispatcher.dispatchEvent(this, "电话打进", incomingNumber);
	}

	@Override
	public void 电话接听(String incomingNumber) {
		EventDispatcher.dispatchEvent(this, "电话接听", incomingNumber);
	}

	@Override
	public void 电话挂断(String incomingNumber) {
		EventDispatcher.dispatchEvent(this, "电话挂断", incomingNumber);
	}
}
