/*
 * Declares a recorder component with no properties: choose the audio source as an integer, start
 * recording to a given path, and stop. Its annotation asks for audio-recording and
 * external-storage write permissions.
 */
package com.e4a.runtime.components.impl.android.n24;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

// 组件 : 录音
// 属性 : 无
//     设置录音源 (录音源)
//     开始录音  (路径)
//     停止录音  (无) 
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.RECORD_AUDIO,android.permission.WRITE_EXTERNAL_STORAGE")
public interface u5f55u97f3u5668 extends Component
{
	@SimpleFunction
	public void  设置录音源(int source);
	
	@SimpleFunction
	public void  开始录音(String path);
	
	@SimpleFunction
	public void  停止录音();
}
