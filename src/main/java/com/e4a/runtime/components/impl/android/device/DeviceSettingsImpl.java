/*
 * Implements DeviceSettings using Android system services and the system settings store, reached
 * through the global context from u4e0au4e0bu6587u64cdu4f5c.取全局上下文. Two fields keep a wake lock
 * and a keyguard lock between calls. Each release method acts only on a lock that its partner
 * created earlier. A release without a prior acquire does nothing, and a second acquire is
 * ignored. Most setters print failures instead of passing them on. The brightness getters return
 * fixed fallback values when the setting cannot be read.
 */
package com.e4a.runtime.components.impl.android.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.io.File;
import java.io.IOException;

/**
 * 设备设置
 * 
 * 使用设备的一些基本参数。
*/
public class DeviceSettingsImpl extends ComponentImpl implements DeviceSettings {
	
	/**
	 * Non-null only between 保持屏幕常亮 and 关闭屏幕常亮. Null means this component holds no wake lock.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Non-null only while 屏幕解锁 has the keyguard disabled. 屏幕锁定 re-enables the keyguard and clears
	 * this field.
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock;


	public DeviceSettingsImpl(ComponentContainer container) {
		super(container);
	}



	@Override
	public void 设置壁纸(String 图片路径) {
		// A path that does not exist returns without an error, so the caller cannot tell it apart
		// from success.
		File f = new File(图片路径);
		if (!f.exists())
			return;
		// A file that does not decode as a picture is skipped, the same as a missing one.
		Bitmap 图片 = BitmapFactory.decodeFile(图片路径);
		if (图片 == null)
			return;
		try {
			// setWallpaper can throw IOException. It is printed and not rethrown, so a failed
			// write also looks like success to the caller.
			u4e0au4e0bu6587u64cdu4f5c.取全局上下文().setWallpaper(图片);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	@Override
	public void 清除壁纸() {
		try {
			// Same handling as 设置壁纸: an IOException is printed and swallowed.
			u4e0au4e0bu6587u64cdu4f5c.取全局上下文().clearWallpaper();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	@Override
	public void 保持屏幕常亮() {
		// A lock already held is kept, so the one lock 关闭屏幕常亮 releases is the only one.
		if (wakeLock != null)
			return;
		Context context = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// ON_AFTER_RELEASE lets the screen stay lit briefly after release rather than turning off
		// at once.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ATAAW");
		// acquire is called with no timeout, so the lock is held until 关闭屏幕常亮 releases it.
		wakeLock.acquire();
	}



	@Override
	public void 关闭屏幕常亮() {
		if (wakeLock != null) {
			wakeLock.release();
			// Clearing the field lets a later 保持屏幕常亮 create a new lock, and makes a repeated call
			// here do nothing.
			wakeLock = null;
		}
	}



	@Override
	public int 取屏幕亮度模式() {
		int 临时变量;
		try {
			临时变量 = Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Exception e) {
			// Any read failure is reported as 0, the manual mode in the interface's 0/1 scheme.
			临时变量 = 0;
		}
		return 临时变量;
	}



	@Override
	public int 取屏幕亮度() {
		int 临时变量;
		try {
			临时变量 = Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			// Any read failure is reported as 255, the top of the 0–255 range.
			临时变量 = 255;
		}
		return 临时变量;
	}



	@Override
	public void 置屏幕亮度模式(int 待设置的值) {
		try {
			// The value is written without checking that it is 0 or 1. A failure, such as a
			// missing WRITE_SETTINGS grant, is printed and ignored.
			Settings.System.putInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE, 待设置的值);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void 置屏幕亮度(int 待设置的值) {
		try {
			Window window = mainActivity.getContext().getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Scales the 0–255 input to the window's 0.0–1.0 range, so 128 becomes 128 / 255 ≈
			// 0.502. The window change dims the current activity at once. The system setting is
			// then stored too. The value is not clamped.
			layoutParams.screenBrightness = 待设置的值 / 255.0F;
			window.setAttributes(layoutParams);
			Settings.System.putInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 待设置的值);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void 屏幕锁定() {
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
			// Clearing the field lets 屏幕解锁 disable the keyguard again later.
			mKeyguardLock = null;
		}
	}



	@Override
	public void 屏幕解锁() {
		// A lock already disabled is kept, so 屏幕锁定 re-enables the only one.
		if (mKeyguardLock != null)
			return;
		KeyguardManager keyguardManager = (KeyguardManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文()
				.getSystemService(Context.KEYGUARD_SERVICE);
		mKeyguardLock = keyguardManager.newKeyguardLock("");
		// The keyguard stays disabled until 屏幕锁定 calls reenableKeyguard on this same lock object.
		mKeyguardLock.disableKeyguard();
	}



	@Override
	public boolean 取屏幕锁定状态() {
		KeyguardManager keyguardManager = (KeyguardManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文()
				.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input, meaning the lock screen is showing.
		return keyguardManager.inKeyguardRestrictedInputMode();
	}



	@Override
	public void 置飞行模式(boolean 待设置的值) {
		// JELLY_BEAN_MR1 is API 17, Android 4.2. Below it, the setting is written directly. From
		// that version on, the system settings screen is opened instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Context context = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
				Settings.System.putInt(context.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, 待设置的值 ? 1 : 0);
				// The broadcast tells listeners about the change, with the "state" extra carrying
				// the new value.
				Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
				intent.putExtra("state", 待设置的值);
				context.sendBroadcast(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
				// The activity is started from the main activity's context, so the settings screen
				// opens on top of the app's task.
				mainActivity.getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	@Override
	public boolean 取飞行模式() {
		// A missing setting defaults to 0 and reads as false. Only the value 1 counts as on.
		int isAirplaneMode = Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0);
		return isAirplaneMode == 1;
	}
}
