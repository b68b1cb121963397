package com.e4a.runtime.components.impl.android.n8;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.TextComponent;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

/**
 * 密码输入框接口
 */
@SimpleComponent
@SimpleObject
public interface 密码编辑框 extends TextComponent{
		
	/**
	 * 提示信息<br>
	 * <br>定义返回类型:String
	 */
	@SimpleProperty
	String 提示信息();
	
	/**
	 * 提示信息<br>
	 * <br>定义可用参数-->参数1:String 提示信息
	 */
	@SimpleProperty(type = "simple.string", initializer = "\"\"")
	void 提示信息(String newhint);
	
	/**
	 * 背景图片<br>
	 * <br>定义返回类型:String
	 */
	@SimpleProperty
	String 背景图片();
	
	/**
	 * 背景图片<br>
	 * <br>定义可用参数-->参数1:String 图片路径
	 */
	@SimpleProperty(type = "simple.asset", initializer = "\"\"")
	void 背景图片(String imagePath);
	
	
	/**
	 * 背景图片2<br>
	 * <br>定义返回类型:int
	 */
	@SimpleProperty
	int 背景图片2();
	
	/**
	 * 背景图片2<br>
	 * <br>定义可用参数-->参数1:int 资源索引
	 */
	@SimpleProperty
	void 背景图片2(int id);
	
	/**
	 * 置密码显示方式<br>
	 * <br>定义可用参数-->参数1:int 类型<br>
	 * 【 1=不显示密码，其它=显示密码】
	 */
	@SimpleFunction
	void 置密码显示方式(int type);
	
	
	/**
	 * 显示输入法<br>
	 */
	@SimpleFunction
	void 显示输入法();
	
	/**
	 * 隐藏输入法<br>
	 */
	@SimpleFunction
	void 隐藏输入法();
	
	/**
	 * 显示光标<br>
	 */
	@SimpleFunction
	void 显示光标();
	
	/**
	 * 隐藏光标<br>
	 */
	@SimpleFunction
	void 隐藏光标();
	
	
	/**
	 * 置光标位置<br>
	 */
	@SimpleFunction
	void 置光标位置(int location);
	
	/**
	 * 取光标位置<br>
	 */
	@SimpleFunction
	int 取光标位置();
	
	/**
	 * 选中文本<br>
	 */
	@SimpleFunction
	void 选中文本(int start,int stop);
	
	/**
	 * 全选<br>
	 */
	@SimpleFunction
	void 全选();
	
	/**
	 * 插入文本<br>
	 */
	@SimpleFunction
	void 插入文本(int location,String text);
	
	/**
	 * 删除文本<br>
	 */
	@SimpleFunction
	void 删除文本(int start, int stop);
	

	/**
	 * 置提示信息颜色<br>
	 */
	@SimpleFunction
	void 置提示信息颜色(int color);
	
	
	/**
	 * 置左侧图标<br>
	 */
	@SimpleFunction
	void 置左侧图标(String imagePath,int width,int height,int padding);

	
	/**
	 * 按下某键<br>
	 * <br>定义可用参数-->参数1:int 键码-->参数2:boolean 是否处理此事件
	 */
	@SimpleEvent
	void 按下某键(int keycode, BooleanReferenceParameter shield);

	/**
	 * 内容被改变<br>
	 * <br>可用参数:String 当前内容
	 */
	@SimpleEvent
	void 内容被改变(String 新内容);
	
	/**
	 * 字体大小<br>
	 * <br>返回类型:float
	 */
	@SimpleProperty
	float 字体大小();
	
	/**
	 * 字体大小<br>
	 * <br>可用参数：单精度型字体象素
	 */
	@SimpleProperty(type = "simple.single", initializer = "9")
	void 字体大小(float size);
}
