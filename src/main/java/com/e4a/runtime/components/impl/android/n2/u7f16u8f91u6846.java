package com.e4a.runtime.components.impl.android.n2;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.TextComponent;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

/**
 * 编辑框
 */
@SimpleComponent @SimpleObject
public interface u7f16u8f91u6846 
	extends 
		TextComponent
{

	/**
	 * 设置当前组件的索引。
	 */
	@SimpleFunction
	public void 置组件索引(int index);

	/**
	 * 取当前组件的索引。
	 */
	@SimpleFunction
	public int 取组件索引();

	/**
	 * 为编辑框绑定事件监听器。
	 *
	 * @param listener 事件监听器
	 */
	@SimpleFunction
	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener);

	/**
	 * 开启编辑框被单击事件的监听。
	 */
	@SimpleFunction
	public void 监听被单击事件();

	/**
	 * 当编辑框内容改变时引发本事件。
	 */
	@SimpleEvent
	public void 内容被改变(String 编辑框文本);

	/**
	 * 手机按下某个按键时引发本事件 .
	 * 假如某事件过程处理此事件,并将其所带最后一个参数"是否处理该事件"赋值为"真"，
	 * 则将禁止编辑框对该事件的默认处理(默认处理方式为:响应输入该按键字符)且运行该程较完程后将不再继续向别的处理该组件事件的事件过程传递本事件．
	 */
	@SimpleEvent
	public void 按下某键(int 键码, BooleanReferenceParameter isBreak);

	/**
	 * 用户使用手指或其它指示设备点按编辑框时引发本事件。
	 */
	@SimpleEvent
	public void 被单击();

	/**
	 * 用于获取当前编辑框的输入方式。
	 */
	@SimpleProperty
	public int 输入方式();

	/**
	 * 用于设置编辑框的输入方式。
	 */
	@SimpleProperty(type = "simple.integer", initializer = "1")
	public void 输入方式(int inputType);

	/**
	 * 此函数指定编辑框的内容显示方式是否为多行。
	 * true为多行模式，false为单行模式。
	 */
	@SimpleFunction
	public void 置多行模式(boolean multiline);

	/**
	 * 此函数指定编辑框的输入法模式为搜索。
	 */
	@SimpleFunction
	public void 置搜索模式();

	/**
	 * 此函数指定编辑框打开输入法。
	 */
	@SimpleFunction
	public void 显示输入法();

	/**
	 * 此函数指定编辑框隐藏输入法。
	 */
	@SimpleFunction
	public void 隐藏输入法();

	/**
	 * 此函数指定编辑框显示光标。
	 */
	@SimpleFunction
	public void 显示光标();

	/**
	 * 此函数指定编辑框隐藏光标。
	 */
	@SimpleFunction
	public void 隐藏光标();

	/**
	 * 此函数指定编辑框将光标移动到指定位置。
	 */
	@SimpleFunction
	public void 置光标位置(int location);

	/**
	 * 此函数获取编辑框当前光标位置。
	 */
	@SimpleFunction
	public int 取光标位置();

	/**
	 * 此函数指定编辑框选中选定范围的文本。
	 */
	@SimpleFunction
	public void 选中文本(int startIndex, int endIndex);

	/**
	 * 此函数指定编辑框全选当前已输入文本。
	 */
	@SimpleFunction
	public void 全选();

	/**
	 * 此函数指定编辑框在当前文本后加入文本。
	 */
	@SimpleFunction
	public void 加入文本(String text);

	/**
	 * 此函数指定编辑框在当前文本的指定位置插入文本。
	 */
	@SimpleFunction
	public void 插入文本(int startIndex, String text);

	/**
	 * 此函数指定编辑框删除指定范围文本。
	 */
	@SimpleFunction
	public void 删除文本(int startIndex, int endIndex);

	/**
	 * 此函数加载超文本为编辑框的内容。
	 */
	@SimpleFunction
	public void 加载超文本(String htmlCode);

	/**
	 * 此函数加载超文本为编辑框的内容。
	 */
	@SimpleFunction
	public void 加载超文本2(String htmlCode);

	/**
	 * 此函数指定自定义字体,修改此编辑框使用其他字体。
	 */
	@SimpleFunction
	public void 自定义字体(String fontPath);

	/**
	 * 此函数指定左侧图标，显示在文本前。
	 */
	@SimpleFunction
	public void 置左侧图标(String resIdOrAssets, int width, int height, int paddingDp);

	/**
	 * 此函数指定提示信息的颜色。
	 */
	@SimpleFunction
	public void 置提示信息颜色(int colorHex);

	/**
	 * 此函数指定为编辑框换行后的内容设置行间距。
	 */
	@SimpleFunction
	public void 置行间距(float lineSpacing);

	/**
	 * 未输入时以浅色显示的提示信息
	 */
	@SimpleProperty
	public String 提示信息();
	/**
	 * 未输入时以浅色显示的提示信息
	 */
	@SimpleProperty(type = "simple.string", initializer = "\"\"")
	public void 提示信息(String hint);

	/**
	 * 本属性用于指定显示在组件背景上的图片名称，其值可以是项目“资源”文件夹中和附加资源文件中的图片文件名
	 */
	@SimpleProperty
	public String 背景图片();
	/**
	 * 本属性用于指定显示在组件背景上的图片名称，其值可以是项目“资源”文件夹中和附加资源文件中的图片文件名
	 */
	@SimpleProperty(type = "simple.asset", initializer = "\"\"")
	public void 背景图片(String imagepath);

	/**
	 * 组件背景图片的资源ID
	 */
	@SimpleProperty
	public int 背景图片2();

	/**
	 * 组件背景图片的资源ID
	 */
	@SimpleProperty
	public void 背景图片2(int ID);

	/**
	 * 编辑框的字体大小属性
	 */
	@SimpleProperty
	public float 字体大小();

	/**
	 * 编辑框的字体大小属性
	 */
	@SimpleProperty(type = "simple.single", initializer = "9")
	public void 字体大小(float fontSize );
}
