/*
 * Declares a sound-effect player. A pool is set up with a limit on simultaneous streams, and each
 * load returns an ID. A load-finished event reports that ID, and play returns a stream ID that
 * pause, resume and stop take.
 */
package com.e4a.runtime.components.impl.android.n55;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface u97f3u6548u64adu653eu5668 extends Component {

	@SimpleFunction
	public void 初始化播放器(int 最大同时);


	@SimpleFunction
	public int 载入音效(String 音效名称);


	@SimpleEvent
	public void 载入完毕(int 序号);


	@SimpleFunction
	public int 播放音效(int 序号,int 是否重复);


	@SimpleFunction
	public void 暂停播放(int 流ID);


	@SimpleFunction
	public void 继续播放(int 流ID);


	@SimpleFunction
	public void 停止播放(int 流ID);
}
