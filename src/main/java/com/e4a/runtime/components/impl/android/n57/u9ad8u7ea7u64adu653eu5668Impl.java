/*
 * Drives an APlayerAndroid instance that renders into a SurfaceView built in createView, which
 * also registers the open and buffer listeners and starts a polling thread. Two flags gate the
 * calls: 打开成功 is set true only by the open-success callback and is required by 播放 and 关闭, while
 * 正在播放 is set by 播放 and cleared by 暂停, 关闭 and end of playback. While 正在播放 is true, the poller
 * posts the position every 50 ms to handler, which raises 播放位置改变 and closes the player once the
 * position reaches the cached duration. Callers therefore open, wait for 打开完毕, then play.
 */
package com.e4a.runtime.components.impl.android.n57;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

public class u9ad8u7ea7u64adu653eu5668Impl extends ViewComponent implements u9ad8u7ea7u64adu653eu5668{

	/*
	 * APlayerAndroid
	 */
	// 播放器
	private APlayerAndroid aPlayerAndroid;
	/**
	 * Gives the polling thread the player created in createView.
	 */
	private APlayerAndroid getAPlayerAndroid()
	{
		return aPlayerAndroid;
	}

	/*
	 * ViewComponent
	 */
	// 视图
	private SurfaceView surView;

	public u9ad8u7ea7u64adu653eu5668Impl (ComponentContainer container) 
	{
		super(container);
	}

	@Override
	protected View createView()
	{
		// 新建播放器
		aPlayerAndroid = new APlayerAndroid();

		// 创建视图
		surView = new SurfaceView(mainActivity.getContext());
		// 使视频播放的时候将播放层至于顶端，方法是调用setZOrderOnTop，并将其赋予true值。设置透明度
		surView.setZOrderOnTop( true );
		surView.getHolder().setFormat( PixelFormat.TRANSPARENT );
		// 置显示视图
		aPlayerAndroid.SetView(surView);

		// 打开完毕事件监听
		aPlayerAndroid.setOnOpenSuccessListener(
			new APlayerAndroid.OnOpenSuccessListener() {
				// Caches GetDuration in 视频时长 for the end check in handler, and sets 打开成功 so that
				// 播放 and 关闭 stop ignoring calls.
				public void onOpenSuccess() {
					// 填写视频时长
					视频时长 = aPlayerAndroid.GetDuration();
					// 标志打开成功
					打开成功 = true;
					// 触发打开完毕事件
					u9ad8u7ea7u64adu653eu5668Impl.this.打开完毕(true);
				}
			});

		// 播放进度改变事件监听
		new Thread( new Runnable(){
			@Override
			public void run()
			{
				// The loop has no exit condition; each pass sleeps 50 ms, so about 20 positions a
				// second are posted while playing and the player is not read while paused or
				// closed.
				while (true)
				{
					try
					{
						// An interrupted sleep is ignored and the pass simply continues.
						Thread.sleep(50);
					}
					catch (Exception e)
					{

					}

					// 正在播放时才执行进度改变并判断播放结束
					if (正在播放 == true)
					{
						APlayerAndroid player = getAPlayerAndroid();
						int position = player.GetPosition();
						// 执行事件
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putInt("position", position);
						msg.setData(data);
						msg.what = 1;
						handler.sendMessage(msg);
					}
				}
			}
		}).start();

		// 缓冲进度改变事件监听
		aPlayerAndroid.setOnBufferListenerr(
			new APlayerAndroid.OnBufferListener() {
				// Buffer progress is forwarded straight to 缓冲进度改变 with no thread switch and no
				// flag check.
				public void onBuffer(int progress) {
					u9ad8u7ea7u64adu653eu5668Impl.this.缓冲进度改变(progress);
				}
			});

		surView.setBackgroundColor(Color.BLACK);

		return surView;
	}

	/*
	 * 普通变量 - 初始化
	 */
	// 视频时长
	private int 视频时长 = 0;
	// 正在播放
	private volatile boolean 正在播放 = false;
	// 打开成功
	private boolean 打开成功 = false;

	/**
	 * 打开完毕
	 *
	 * @param result
	 */
	public void 打开完毕(boolean result)
	{
		EventDispatcher.dispatchEvent(this, "打开完毕", result);
	}

	/**
	 * 播放位置改变
	 *
	 * @param position
	 */
	public void 播放位置改变(int position)
	{
		EventDispatcher.dispatchEvent(this, "播放位置改变", position);
	}

	/**
	 * 缓冲进度改变
	 *
	 * @param progress
	 */
	public void 缓冲进度改变(int progress)
	{
		EventDispatcher.dispatchEvent(this, "缓冲进度改变", progress);
	}

	/**
	 * 播放完毕
	 *
	 */
	public void 播放完毕()
	{
		EventDispatcher.dispatchEvent(this, "播放完毕");
	}

	/**
	 * Built by a field initializer, so it is bound to the looper of the thread that constructs the
	 * component; what = 1 is the only code the poller sends.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1: // 传递过来的1
					// 取参数；
					Bundle data = msg.getData();
					int position = data.getInt("position");
					// 执行事件
					播放位置改变(position);
				// 判断播放完毕
				if (视频时长 > 0 && position >= 视频时长)
				{
					// When the position reaches the cached duration, the player is closed, positions
					// still queued are dropped and both flags reset before 播放完毕 fires, so a
					// handler for that event can open a new file. A stream without a duration (0)
					// plays on.
					removeMessages(1);
					aPlayerAndroid.Close();
					正在播放 = false;
					打开成功 = false;
					播放完毕();
				}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Needs createView to have run. 打开成功 and 打开完毕 are not set here but by the open-success
	 * listener, and an exception from Open only shows a prompt and leaves both flags unchanged.
	 */
	public void 打开(java.lang.String path)
	{
		// 判断已创建
		if (aPlayerAndroid == null || surView == null)
		{
			u5e94u7528u64cdu4f5c.弹出提示("播放器未创建");
			return;
		}

		try
		{
			aPlayerAndroid.Open(path);
		}
		catch(Exception e)
		{
			u5e94u7528u64cdu4f5c.弹出提示("打开出错");
		}
	}

	/**
	 * Plays only after a successful open and not while already playing, so repeated calls do
	 * nothing; setting 正在播放 starts the poller's position posts.
	 */
	public void 播放()
	{
		if (aPlayerAndroid == null)
		{
			return;
		}
		// 判断打开成功后才可以播放
		if (打开成功 == false)
		{
			return;
		}
		// 判断正在播放的情况下无需调用播放
		if (正在播放 == true)
		{
			return;
		}

		aPlayerAndroid.Play();
		正在播放 = true;
	}

	/**
	 * Clearing 正在播放 stops further position posts; a pause when not playing is ignored.
	 */
	public void 暂停()
	{
		if (aPlayerAndroid == null)
		{
			return;
		}
		// 判断没有播放或没打开的情况下不可以调用暂停
		if (正在播放 == false)
		{
			return;
		}

		aPlayerAndroid.Pause();
		正在播放 = false;
	}

	public void 关闭()
	{
		if (aPlayerAndroid == null)
		{
			return;
		}
		// 判断没打开成功的情况下不可以调用关闭
		if (打开成功 == false)
		{
			return;
		}

		// Flags are cleared before Close, so the polling thread stops posting positions for this
		// file; positions already posted are dropped.
		打开成功 = false;
		正在播放 = false;
		handler.removeMessages(1);
		aPlayerAndroid.Close();
	}

	/**
	 * Returns the player's live duration rather than the 视频时长 cached when the open succeeded.
	 */
	public int 取视频时长()
	{
		if (aPlayerAndroid == null)
		{
			return 0;
		}

		return aPlayerAndroid.GetDuration();
	}

	/**
	 * The value goes to SetPosition with no range check; the next poll reports the resulting
	 * position.
	 */
	public void 置播放位置(final int position)
	{
		if (aPlayerAndroid == null)
		{
			return;
		}

		aPlayerAndroid.SetPosition(position);
	}

	public void 置视频方向(final int orientation)
	{
		if (aPlayerAndroid == null)
		{
			return;
		}

		// 刷新显示 follows so the surface view is invalidated after the orientation change.
		aPlayerAndroid.SetVideoOrientation(orientation);
		刷新显示();
	}

	public int 取视频宽度()
	{
		if (aPlayerAndroid == null)
		{
			return 0;
		}

		return aPlayerAndroid.GetVideoWidth();
	}

	public int 取视频高度()
	{
		if (aPlayerAndroid == null)
		{
			return 0;
		}

		return aPlayerAndroid.GetVideoHeight();
	}

	/**
	 * Returns an empty string instead of calling the player when none exists.
	 */
	public java.lang.String 取配置(int configID)
	{
		if (aPlayerAndroid == null)
		{
			return "";
		}

		return aPlayerAndroid.GetConfig(configID);
	}

	public void 置配置(final int configID, final java.lang.String value)
	{
		if (aPlayerAndroid == null)
		{
			return;
		}

		aPlayerAndroid.SetConfig(configID, value);
	}

	/**
	 * Unlike the other functions, there is no player check here; it only invalidates the view from
	 * getView.
	 */
	public void 刷新显示()
	{
		getView().invalidate();
	}

}
