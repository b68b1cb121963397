package com.e4a.runtime.components.impl.android.n88;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;


/**
 * Sliding page-frame component interface; the methods below form the block-facing API, and the
 * comments give each parameter's defaults and meaning.
 */
@SimpleObject
@SimpleComponent
public interface u6ed1u52a8u9875u9762u6846 extends VisibleComponent{

	// 命令
	/**
	 * 无返回值. 参数1:整数型,参数名为 线程数量：“默认为3。”, 参数2:整数型,参数名为 连接超时：“默认为15。连接等待的秒数（单位：秒）。”, 参数3:整数型,参数名为 重试次数：“默认为1。重试次数。”
	 */
	@SimpleFunction()
	public void 初始化下载引擎(int 线程数量, int 连接超时, int 重试次数);
	/**
	 * 无返回值.
	 */
	@SimpleFunction()
	public void 清空下载缓存();
	/**
	 * 无返回值. 参数1:整数型,参数名为 图片显示方式：“为0时，使所有【页面图片框】组件显示方式统一设置为【智能缩放】。为1时，使所有【页面图片框】组件显示方式统一设置为【高级缩放】。”
	 */
	@SimpleFunction()
	public void 置页面图片显示方式(int 图片显示方式);
	/**
	 * 无返回值. 参数1:文本型,参数名为 网址：“网络地址或绝对路径”
	 */
	@SimpleFunction()
	public void 添加页面(String 网址);
	/**
	 * 无返回值. 参数1:容器型,参数名为 容器：“指定容器。”
	 */
	@SimpleFunction()
	public void 添加页面2(Object 容器);
	/**
	 * 无返回值. 参数1:整数型,参数名为 页面索引：“指定要删除页面的索引位置。”
	 */
	@SimpleFunction()
	public void 删除页面(int 页面索引);
	/**
	 * 无返回值.
	 */
	@SimpleFunction()
	public void 清空页面();
	/**
	 * 返回整数. 
	 */
	@SimpleFunction()
	public int 取页面数();
	/**
	 * 无返回值. 参数1:整数型,参数名为 页面索引：“索引值不能为负，如果指定的值超限，则选择最后一页。”
	 */
	@SimpleFunction()
	public void 置现行页面(int 页面索引);
	/**
	 * 无返回值. 参数1:整数型,参数名为 页面索引：“索引值不能为负，如果指定的值超限，则选择最后一页。”
	 */
	@SimpleFunction()
	public void 置现行页面2(int 页面索引);
	/**
	 * 返回整数. 
	 */
	@SimpleFunction()
	public int 取现行页面();
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 禁止：“为True时，禁止滑动，否则可以正常滑动。”
	 */
	@SimpleFunction()
	public void 禁止滑动(boolean 禁止);
	
	// 事件
	/**
	 * 无返回值. 参数1:整数型,参数名为 当前页：“显示的页面索引值。”
	 */
	@SimpleEvent()
	public void 页面被选择(int 当前页);
	/**
	 * 无返回值. 参数1:整数型,参数名为 当前页：“单击的页面索引值。”
	 */
	@SimpleEvent()
	public void 页面被单击(int 当前页);
	/**
	 * 无返回值. 参数1:整数型,参数名为 页面：“当前被滚动的页面。”, 参数2:实数型,参数名为 偏移值：“取值在0到1之间。”, 参数3:整数型,参数名为 像素偏移量：“滑动时该值会逐渐增大到页宽，滑回时逐渐缩小到0。”
	 */
	@SimpleEvent()
	public void 页面被滑动(int 页面, float 偏移值, int 像素偏移量);
	/**
	 * 无返回值. 参数1:整数型,参数名为 状态：“其值的具体含义如下<br>1：滑动开始。<br>2：滑动结束。<br>3：正在滑动。”
	 */
	@SimpleEvent()
	public void 滑动状态改变(int 状态);

}
