/*
 * Shows a full-screen splash ad after the permission step. onCreate stores itself in
 * SplashActivity2.ymActivity, sets up the window and layout, then reaches runApp in one of two
 * ways. It calls runApp at once below API 23 or when every requested permission is already
 * granted. Otherwise it asks PermissionHelper to apply them, and the listener calls runApp
 * afterwards. runApp hands the rl_splash container to SpotManager with SplashActivity2 as the page
 * to open when the splash closes; that page finishes this one through the shared static field.
 */
package com.e4a.runtime.components.impl.android.n43;

import abc.abc.abc.nm.sp.SplashViewSettings;
import abc.abc.abc.nm.sp.SpotListener;
import abc.abc.abc.nm.sp.SpotManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

/*
 * 开屏广告展示页：权限申请完成后展示开屏广告，关闭后由 SplashActivity2 结束本页面。
 */
public class SplashActivity extends Activity {
	
	private Context mContext;
	private PermissionHelper mPermissionHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before any ad work starts, because SplashActivity2 finishes whatever Activity this
		// field holds as soon as it is created.
		SplashActivity2.ymActivity = this;
		mContext = this;
		
		// 设置全屏，隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置无标题，隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Comes after requestWindowFeature on purpose, since Android rejects window features
		// requested once content has been set; the layout is looked up by name and type through
		// 取资源索引.
		setContentView(u7cfbu7edfu76f8u5173u7c7b.取资源索引("youmi_activity_splashym","layout"));				// 要引用的布局文件
		
		mPermissionHelper = new PermissionHelper(this);		
		// 设置应用权限申请完成监听，Android 6.0 及以上在授权完成后展示开屏
		mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {				
			@Override
			public void onAfterApplyAllPermission() {
				runApp();
			}
		});		
		// API 23 is Android 6.0, so older devices skip the permission check entirely; the listener
		// is attached first so it is already in place when applyPermissions finishes.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			runApp();
		} else {
			if (mPermissionHelper.isAllRequestedPermissionGranted()) {
				runApp();
			} else {
				mPermissionHelper.applyPermissions();
			}
		}		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mPermissionHelper.onActivityResult(requestCode, resultCode, data);
	}
		
	private void runApp() {
		setupSplashAd();
	}
	
	private void setupSplashAd() {
		// 开屏容器
		final RelativeLayout splashLayout = findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("rl_splash","id"));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// 位于底部基准view之上
		params.addRule(RelativeLayout.ABOVE, u7cfbu7edfu76f8u5173u7c7b.取资源索引("view_divider","id"));

		SplashViewSettings splashViewSettings = new SplashViewSettings();

		// 设置开屏关闭后跳转的页面和开屏的容器
		splashViewSettings.setTargetClass(SplashActivity2.class);
		splashViewSettings.setSplashViewContainer(splashLayout);

		// 展示开屏广告
		SpotManager.getInstance(mContext).showSplash(mContext,
				splashViewSettings, new SpotListener() {

					@Override
					public void onShowSuccess() {
						// The container is made visible only once the ad has shown, and then plays
						// the enter animation looked up by name.
						splashLayout.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(mContext,
								u7cfbu7edfu76f8u5173u7c7b.取资源索引("youmi_anim_splash_enter","anim"));  	// 要引用的动画文件对应的ID
						splashLayout.startAnimation(animation);
					}

					@Override
					public void onShowFailed(int errorCode) {
					}

					@Override
					public void onSpotClosed() {
					}

					@Override
					public void onSpotClicked(boolean isWebPath) {
					}

				});

	}
}
