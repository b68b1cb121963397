/*
 * Declares a horizontal slider component with a readable and settable position (initially 0) and
 * maximum (initially 100), write-only thumb and progress images given as integer resource ids, and
 * events for position changes and for the start and end of a drag.
 */
package com.e4a.runtime.components.impl.android.n25;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
public interface u6c34u5e73u6ed1u5757u6761 extends VisibleComponent
{
	// 特有属性
	@SimpleProperty
	public int  位置();
	@SimpleProperty
	public int  最大位置();
	@SimpleProperty(type = "simple.integer", initializer = "0")
	public void  位置(int position);
	@SimpleProperty(type = "simple.integer", initializer = "100")
	public void  最大位置(int max);
	@SimpleProperty
	public void  滑块图片(int 图片);
	@SimpleProperty
	public void  进度图片(int 图片);
	//事件
	@SimpleEvent
	public void  位置被改变(int position);
	@SimpleEvent
	public void  开始拖动();
	@SimpleEvent
	public void  停止拖动();

}
