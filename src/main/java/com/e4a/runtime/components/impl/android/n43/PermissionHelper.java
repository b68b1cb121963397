/*
 * Checks a fixed pair of permissions and, when the user must grant them, opens this app's settings
 * page. The caller forwards its onActivityResult here, and this helper rechecks and calls the
 * listener only when every permission is granted.
 */
package com.e4a.runtime.components.impl.android.n43;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限申请：申请组件声明的危险权限（读取手机状态、写外部存储），全部授予后通知监听器。
 * The request is made through the app's settings page, whose return comes back through
 * onActivityResult, the one result the callers forward.
 */
public class PermissionHelper {
	/**
	 * Identifies this helper's settings request among all the results the activity forwards.
	 */
	private static final int REQUEST_CODE = 4301;
	private static final String[] PERMISSIONS = {
			"android.permission.READ_PHONE_STATE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};

	private final Activity mActivity;
	private OnApplyPermissionListener mListener;

	public interface OnApplyPermissionListener {
		void onAfterApplyAllPermission();
	}

	public PermissionHelper(Activity activity) {
		mActivity = activity;
	}

	public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
		mListener = listener;
	}

	public boolean isAllRequestedPermissionGranted() {
		for (String permission : PERMISSIONS) {
			// Stops at the first permission not granted. Activity.checkSelfPermission exists from
			// API 23 on.
			if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	// 打开本应用的设置页，由用户授予权限
	public void applyPermissions() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", mActivity.getPackageName(), null));
		mActivity.startActivityForResult(intent, REQUEST_CODE);
	}

	// 从设置页返回后重新检查，全部授予才通知
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data are not used, because the grants are read fresh. If no listener was
		// set, nothing is notified.
		if (requestCode == REQUEST_CODE && isAllRequestedPermissionGranted() && mListener != null) {
			mListener.onAfterApplyAllPermission();
		}
	}
}
