/*
 * Plays short sounds through an Android SoundPool created by 初始化播放器. That call must run before any
 * load, play or stream call, since the pool field starts null. Loads go through the pool and raise
 * 载入完毕 from its load-complete callback. The pool is released when the main activity reports
 * destruction.
 */
package com.e4a.runtime.components.impl.android.n55;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;

public class u97f3u6548u64adu653eu5668Impl extends ComponentImpl implements u97f3u6548u64adu653eu5668,
		SoundPool.OnLoadCompleteListener, mainActivity.OnDestroyListener {

	private SoundPool sp;

	public u97f3u6548u64adu653eu5668Impl(ComponentContainer container) {
		super(container);
		mainActivity.getContext().addOnDestroyListener(this);
	}

	public void 初始化播放器(int 最大同时) {
		sp = new SoundPool(最大同时,AudioManager.STREAM_MUSIC,0);
		sp.setOnLoadCompleteListener(this);
	}


	public int 载入音效(String 音效名称) {
		int 序号 = -1;
		// An empty name skips loading and returns -1.
		if (音效名称.length() > 0) {
			// 以 "/" 开头按文件路径载入，否则从 assets 载入
			if (音效名称.startsWith("/")) {
				序号 = sp.load(音效名称,1);
			}else {
				// Asset load failures are swallowed, so callers only see the -1 return; the
				// descriptor is closed once the pool has taken it.
				try (AssetFileDescriptor 描述符 = mainActivity.getContext().getResources().getAssets().openFd(音效名称)) {
					序号 = sp.load(描述符,1);
				} catch (IOException e) {}
			}
		}
		return 序号;
	}


	/**
	 * The load status is not passed on, so 载入完毕 fires whatever the status is.
	 */
	public void onLoadComplete(SoundPool 播放器, int 序号, int 状态) {
		载入完毕(序号);
		
	}
	
	public void 载入完毕(int 序号) {
		
		// 通知易语言
		EventDispatcher.dispatchEvent(this, "载入完毕", 序号);
	}


	public int 播放音效(int 序号,int 是否重复) {
		// Plays at full volume on both channels, with priority 1 and normal rate. 是否重复 is the
		// SoundPool loop count: 0 plays once and -1 loops endlessly. The return is the stream ID
		// that pause, resume and stop take.
		return sp.play(序号, 1,1, 1, 是否重复, 1);
	}


	public void 暂停播放(int 流ID) {
		sp.pause(流ID);
	}


	public void 继续播放(int 流ID) {
		sp.resume(流ID);
	}


	public void 停止播放(int 流ID) {
		sp.stop(流ID);
	}
	public void onDestroy() {
		if (sp != null) {
			sp.release();
		}
	}

}
