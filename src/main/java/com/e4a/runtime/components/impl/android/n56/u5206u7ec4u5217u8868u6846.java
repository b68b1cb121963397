/*
 * Declares an expandable two-level list component for the visual designer. Script code adds groups
 * and child rows, then reads or changes each one by group index, or by group and child index. The
 * component reports clicks, long presses, button and checkbox taps, and expand and collapse back
 * as events. Child rows carry a tag, title, info text, image path and button text, and image
 * download settings and a download cache sit beside the list data. The properties set fonts,
 * colors, sizes, the background and which child widgets show.
 */
package com.e4a.runtime.components.impl.android.n56;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
public interface u5206u7ec4u5217u8868u6846 extends VisibleComponent {

	@SimpleFunction
	public void 绑定弹出菜单();


	@SimpleFunction
	public int 添加分组(String 标题,String 信息);


	@SimpleFunction
	public String 取分组标记(int 分组索引);


	@SimpleFunction
	public void 置分组标记(int 分组索引,String 标记);


	@SimpleFunction
	public String 取分组标题(int 分组索引);


	@SimpleFunction
	public void 置分组标题(int 分组索引,String 标题);


	@SimpleFunction
	public String 取分组信息(int 分组索引);


	@SimpleFunction
	public void 置分组信息(int 分组索引,String 信息);


	@SimpleFunction
	public int 取分组总数();


	@SimpleFunction
	public void 展开分组(int 分组索引);


	@SimpleFunction
	public void 收起分组(int 分组索引);


	@SimpleFunction
	public boolean 取分组状态(int 分组索引);


	@SimpleFunction
	public void 选中分组(int 分组索引);


	@SimpleFunction
	public void 删除分组(int 分组索引);


	@SimpleFunction
	public void 清空所有数据();


	/**
	 * Adds one child row to the group at 分组索引; 图片路径 and 按钮文本 fill the same image and button fields
	 * that the child getters and setters below read and write.
	 */
	@SimpleFunction
	public void 添加子项(int 分组索引,String 标记,String 标题,String 信息,String 图片路径,String 按钮文本);


	@SimpleFunction
	public boolean 取子项选择框状态(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项选择框状态(int 分组索引,int 子项索引,boolean 状态);


	@SimpleFunction
	public String 取子项标记(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项标记(int 分组索引,int 子项索引,String 标记);


	@SimpleFunction
	public String 取子项图片(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项图片(int 分组索引,int 子项索引,String 路径);


	@SimpleFunction
	public String 取子项标题(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项标题(int 分组索引,int 子项索引,String 标题);


	@SimpleFunction
	public String 取子项信息(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项信息(int 分组索引,int 子项索引,String 信息);


	@SimpleFunction
	public String 取子项按钮图片(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项按钮图片(int 分组索引,int 子项索引,String 路径);


	@SimpleFunction
	public String 取子项按钮标题(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 置子项按钮标题(int 分组索引,int 子项索引,String 标题);


	@SimpleFunction
	public int 取子项总数(int 分组索引);


	@SimpleFunction
	public void 删除子项(int 分组索引,int 子项索引);


	@SimpleFunction
	public void 清空子项(int 分组索引);


	@SimpleFunction
	public void 选中子项(int 分组索引,int 子项索引,boolean 状态);


	/**
	 * Configures the download engine through thread count, connect and read timeouts, a retry
	 * limit and a cache switch; its results arrive through 图片加载完毕, and 清空下载缓存 clears the cache it
	 * keeps.
	 */
	@SimpleFunction
	public void 初始化下载引擎(int 最大线程数,int 连接超时,int 读取超时,int 最大重试次数,boolean 缓存是否启用);


	@SimpleFunction
	public void 清空下载缓存();


	@SimpleEvent
	public void 子项被单击(int 分组索引,int 子项索引);


	@SimpleEvent
	public void 子项被长按(int 分组索引,int 子项索引);


	@SimpleEvent
	public void 子项按钮被单击(int 分组索引,int 子项索引);


	/**
	 * Unlike the other child events, this one also passes a boolean state alongside the two
	 * indices.
	 */
	@SimpleEvent
	public void 子项选择框被单击(int 分组索引,int 子项索引,boolean 状态);


	@SimpleEvent
	public void 分组被展开(int 分组索引);


	@SimpleEvent
	public void 分组被收起(int 分组索引);


	@SimpleEvent
	public void 分组被单击(int 分组索引);


	@SimpleEvent
	public void 分组被长按(int 分组索引);


	/**
	 * Reports an image fetch with a success flag, the URL that was fetched and the image bytes.
	 */
	@SimpleEvent
	public void 图片加载完毕(boolean 成功,String URL,byte[] 图片);


	@SimpleProperty
	public boolean 加载超文本();

	/**
	 * Each setter's type picks the designer editor kind and its initializer gives the default,
	 * here False.
	 */
	@SimpleProperty(
	    type = "simple.boolean",
	    initializer = "False")
	public void 加载超文本(boolean 加载超文本);


	@SimpleProperty
	public float 分组标题字体大小();

	/**
	 * Font sizes are singles; titles default to 9, while info text and button text default to 6.
	 */
	@SimpleProperty(
	    type = "simple.single",
	    initializer = "9")
	public void 分组标题字体大小(float 分组标题字体大小);


	@SimpleProperty
	public int 分组标题字体颜色();

	/**
	 * -16777216 is the ARGB int 0xFF000000, opaque black, the default for the title and button
	 * colors.
	 */
	@SimpleProperty(
	    type = "simple.color",
	    initializer = "-16777216")
	public void 分组标题字体颜色(int 分组标题字体颜色);


	@SimpleProperty
	public float 分组信息字体大小();

	@SimpleProperty(
	    type = "simple.single",
	    initializer = "6")
	public void 分组信息字体大小(float 分组信息字体大小);


	@SimpleProperty
	public int 分组信息字体颜色();

	/**
	 * -7829368 is the ARGB int 0xFF888888, an opaque mid gray, the default for both info-text
	 * colors.
	 */
	@SimpleProperty(
	    type = "simple.color",
	    initializer = "-7829368")
	public void 分组信息字体颜色(int 分组信息字体颜色);


	@SimpleProperty
	public float 子项标题字体大小();

	@SimpleProperty(
	    type = "simple.single",
	    initializer = "9")
	public void 子项标题字体大小(float 子项标题字体大小);


	@SimpleProperty
	public int 子项标题字体颜色();

	@SimpleProperty(
	    type = "simple.color",
	    initializer = "-16777216")
	public void 子项标题字体颜色(int 子项标题字体颜色);


	@SimpleProperty
	public float 子项信息字体大小();

	@SimpleProperty(
	    type = "simple.single",
	    initializer = "6")
	public void 子项信息字体大小(float 子项信息字体大小);


	@SimpleProperty
	public int 子项信息字体颜色();

	@SimpleProperty(
	    type = "simple.color",
	    initializer = "-7829368")
	public void 子项信息字体颜色(int 子项信息字体颜色);


	@SimpleProperty
	public float 子项按钮字体大小();

	@SimpleProperty(
	    type = "simple.single",
	    initializer = "6")
	public void 子项按钮字体大小(float 子项按钮字体大小);


	@SimpleProperty
	public int 子项按钮字体颜色();

	@SimpleProperty(
	    type = "simple.color",
	    initializer = "-16777216")
	public void 子项按钮字体颜色(int 子项按钮字体颜色);


	/**
	 * The four image and button size properties carry no type or initializer, unlike the font and
	 * color properties above.
	 */
	@SimpleProperty
	public int 子项图片宽度();

	@SimpleProperty
	public void 子项图片宽度(int 子项图片宽度);


	@SimpleProperty
	public int 子项图片高度();

	@SimpleProperty
	public void 子项图片高度(int 子项图片高度);


	@SimpleProperty
	public int 子项按钮宽度();

	@SimpleProperty
	public void 子项按钮宽度(int 子项按钮宽度);


	@SimpleProperty
	public int 子项按钮高度();

	@SimpleProperty
	public void 子项按钮高度(int 子项按钮高度);


	@SimpleProperty
	public String 背景图片();

	/**
	 * Takes an asset name through the simple.asset editor, while 背景图片2 takes an int instead.
	 */
	@SimpleProperty(
	    type = "simple.asset",
	    initializer = "\"\"")
	public void 背景图片(String 背景图片);


	@SimpleProperty
	public int 背景图片2();

	@SimpleProperty
	public void 背景图片2(int 背景图片2);


	@SimpleProperty
	public boolean 显示子项按钮();

	/**
	 * Child buttons show by default (True), while child checkboxes do not (False).
	 */
	@SimpleProperty(
	    type = "simple.boolean",
	    initializer = "True")
	public void 显示子项按钮(boolean 显示子项按钮);


	@SimpleProperty
	public boolean 显示子项选择框();

	@SimpleProperty(
	    type = "simple.boolean",
	    initializer = "False")
	public void 显示子项选择框(boolean 显示子项选择框);
}
