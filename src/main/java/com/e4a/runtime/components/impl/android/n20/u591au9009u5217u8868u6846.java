/*
 * Declares the multiple-choice list component: adding, inserting, removing, editing and reading
 * item text by 0-based position, setting and reading each item's checked state, and setting a
 * background by image name or resource ID. Tap and long-press events carry the row position.
 * Methods are marked as functions, properties or events through the runtime's annotations.
 */
package com.e4a.runtime.components.impl.android.n20;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 多选列表框
 */
@SimpleComponent @SimpleObject
public interface u591au9009u5217u8868u6846
	extends
		VisibleComponent
{

	/**
	 * 这个方法为列表框增加弹出菜单功能
	 */
	@SimpleFunction
	public void 绑定弹出菜单() ;


	/**
	 * 用户点按了多选列表框中的某项目时引发的事件,并随参数返回所单击的项目位置
	 */
	@SimpleEvent
	public void 表项被单击(int 位置);

	/**
	 * 当多选列表框被长按时触发此事件,并返回按下的项的位置
	 */
	@SimpleEvent
	public void 表项被长按(int 位置);

	/**
	 * 向多选列表中添加表项,表项被添加在最后
	 */
	@SimpleFunction
	public void 添加项目(String 项目内容);

	/**
	 * 向列表中指定位置插入项目
	 */
	@SimpleFunction
	public void 插入项目(int 位置,String 项目内容);

	/**
	 * 删除指定的表项,位置从0开始编号
	 */
	@SimpleFunction
	public void 删除项目(int 位置);

	/**
	 * 从列表中清除所有的项目
	 */
	@SimpleFunction
	public void 清空项目();

	/**
	 * 获得列表中包含的项目数量
	 */
	@SimpleFunction
	public int 取项目数();

	/**
	 * 设置列表中指定项目的内容
	 */
	@SimpleFunction
	public void 置项目内容(int 项目,String 内容);

	/**
	 * 获取列表中指定项目的内容
	 */
	@SimpleFunction
	public String 取项目内容(int 位置);

	/**
	 * 设置指定项目的选择状态
	 */
	@SimpleFunction
	public void 置项目状态(int 位置,boolean 是否被选中);

	/**
	 * 判断指定项目是否被选中,如果返回真,则说明项目被选中,否则说明项目没有被选中
	 */
	@SimpleFunction
	public boolean 取项目状态(int 位置);


	/**
	 * 本属性用于指定显示在组件背景上的图片名称,其值可以是项目"资源"文件夹中和附加资源文件中的图片文件名
	 */
	@SimpleProperty
	public String 背景图片();
	/**
	 * Starts as the empty string, which the implementation treats as "no image" and leaves the
	 * background unchanged.
	 */
	@SimpleProperty(type = "simple.asset", initializer = "\"\"")
	public void 背景图片(String imagepath);

	/**
	 * 指定组件的背景图片
	 */
	@SimpleProperty
	public int 背景图片2();
	/**
	 * Setter paired with the getter above; the implementation stores the ID and reports it back,
	 * with -1 before the first call.
	 */
	@SimpleProperty
	public void 背景图片2(int ID);
}
