/*
 * Declares the drop-down list component: an event giving the chosen index, a selected-index
 * property that starts at 0, and functions to add, insert, remove, clear, count, read and
 * overwrite items, keep a text mark per item, set the selected item's text color and open the
 * list.
 */
package com.e4a.runtime.components.impl.android.n21;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
public interface u4e0bu62c9u5217u8868u6846 extends VisibleComponent {
	// 基本事件
	@SimpleEvent public void  表项被选择(int num);
	
	// 特有属性
	@SimpleProperty(type="simple.integer",initializer="0")
	public void  现行选中项(int value);
	@SimpleProperty
	public int  现行选中项();
	
	// 特有方法
	@SimpleFunction
	public void  添加项目(String content);
	@SimpleFunction
	public void  插入项目(int num,String content);
	@SimpleFunction
	public void  删除项目(int num);
	@SimpleFunction
	public void  清空项目();
	@SimpleFunction
	public int  取项目数();
	@SimpleFunction
	public String  取项目内容(int num);
	@SimpleFunction
	public void  置项目内容(int num,String content);
	/**
	 * Marks are separate strings addressed by the same index as the item text.
	 */
	@SimpleFunction
	public String 取项目标记(int num);
	@SimpleFunction
	public void 置项目标记(int num,String tag);
	@SimpleFunction
	public void 置选中项目颜色(int color);
	@SimpleFunction
	public void  弹出列表项();
}
