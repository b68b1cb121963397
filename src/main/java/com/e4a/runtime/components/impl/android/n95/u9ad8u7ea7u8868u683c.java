/*
 * Declares the table component's script-facing surface: functions that build and query the table,
 * write-only style properties, and a row-click event.
 */
package com.e4a.runtime.components.impl.android.n95;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleObject
@SimpleComponent
public interface u9ad8u7ea7u8868u683c extends VisibleComponent {

	@SimpleFunction
	public void 添加表头(String[] 表头);

	@SimpleFunction
	public void 添加一行(String[] 行文本数组, int 背景色);

	@SimpleFunction
	public void 删除一行(int 索引);

	@SimpleFunction
	public void 清空表格();

	@SimpleFunction
	public int 取行数();

	@SimpleFunction
	public int 取列数();

	@SimpleFunction
	public String 取单元格内容(int 行, int 列);

	@SimpleFunction
	public void 置单元格内容(int 行, int 列, String 内容);

	@SimpleFunction
	public void 置表格行背景色(int 行, int 背景色);

	/**
	 * The properties are declared as setters only; no getter is declared for any of them.
	 */
	@SimpleProperty
	public void 表头背景颜色(int 颜色);

	@SimpleProperty
	public void 表头字体颜色(int 颜色);

	@SimpleProperty
	public void 表头字体大小(int 大小);

	@SimpleProperty
	public void 最大字长(int 字长);

	@SimpleProperty
	public void 分割线颜色(int 颜色);

	@SimpleProperty
	public void 分割线宽度(int 宽度);

	@SimpleProperty
	public void 显示图片(boolean 显示);

	@SimpleProperty
	public void 单元格字体颜色(int 颜色);

	@SimpleProperty
	public void 单元格字体大小(int 大小);

	@SimpleProperty
	public void 拉伸列(int 列);

	/**
	 * The implementation raises this with the clicked row's 0-based index.
	 */
	@SimpleEvent
	public void 表格行被单击(int 表格行);

}
