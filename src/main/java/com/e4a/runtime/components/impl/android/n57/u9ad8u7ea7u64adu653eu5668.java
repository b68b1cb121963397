/*
 * Declares the script-facing contract of a video player component. It has functions to open a
 * path, play, pause, close, seek, set orientation, query duration and video size, read and write
 * numbered config values, and redraw. It also has events for the open result, position changes,
 * buffering progress and end of playback.
 */
package com.e4a.runtime.components.impl.android.n57;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;

@SimpleObject
@SimpleComponent
public interface u9ad8u7ea7u64adu653eu5668 extends VisibleComponent{
	@SimpleFunction
	public void 打开(java.lang.String path);
	@SimpleFunction
	public void 播放();
	@SimpleFunction
	public void 暂停();
	@SimpleFunction
	public void 关闭();
	@SimpleFunction
	public int 取视频时长();
	@SimpleFunction
	public void 置播放位置(int position);
	@SimpleFunction
	public void 置视频方向(int orientation);
	@SimpleFunction
	public int 取视频宽度();
	@SimpleFunction
	public int 取视频高度();
	/**
	 * configID and value are passed unchanged to the player's GetConfig and SetConfig in the
	 * implementation.
	 */
	@SimpleFunction
	public java.lang.String 取配置(int configID);
	@SimpleFunction
	public void 置配置(int configID, java.lang.String value);
	@SimpleFunction
	public void 刷新显示();
	@SimpleEvent
	public void 打开完毕(boolean result);
	@SimpleEvent
	public void 播放位置改变(int position);
	@SimpleEvent
	public void 缓冲进度改变(int progress);
	@SimpleEvent
	public void 播放完毕();
}
