package com.e4a.runtime.components.impl.android.richtextbox;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.TextComponent;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

/**
 * 富文本框, 可显示图片, 超链接等信息
 *
 */
@SimpleComponent
@SimpleObject
public interface RichTextBox extends TextComponent {
    /**
     * 文本内容被改变后触发此事件
     *
     * @param 新内容
     */
    @SimpleEvent
    void 内容被改变(String 新内容);

    /**
     * 当按下硬件按键后触发此事件,如果要取消按键功能，请将“是否屏蔽”参数设置为“真”
     *
     * @param 按键代码
     * @param 是否屏蔽
     */
    @SimpleEvent
    void 按下某键(int 按键代码, BooleanReferenceParameter 是否屏蔽);

    /**
     * @return 返回 输入方式
     */
    @SimpleProperty
    int 输入方式();

    /**
     * 设置 输入方式
     *
     */
    @SimpleProperty(
            type = "simple.integer",
            initializer = "1"
    )
    void 输入方式(int 输入方式);

    /**
     * 设置是否为多行模式, 真为多行, 假为单行
     *
     * @param 是否为多行
     */
    @SimpleFunction
    void 置多行模式(boolean 是否为多行);

    /**
     * 显示输入法
     */
    @SimpleFunction
    void 显示输入法();

    /**
     * 隐藏输入法
     */
    @SimpleFunction
    void 隐藏输入法();

    /**
     * 显示光标
     */
    @SimpleFunction
    void 显示光标();

    /**
     * 隐藏光标
     */
    @SimpleFunction
    void 隐藏光标();

    /**
     * 设置输入的光标位置
     *
     * @param 位置
     */
    @SimpleFunction
    void 置光标位置(int 位置);

    /**
     * 获取当前选中的光标位置
     *
     * @return 返回 光标位置
     */
    @SimpleFunction
    int 取光标位置();

    /**
     * 设置选中的文本的位置
     *
     * @param 起始位置
     * @param 终止位置
     */
    @SimpleFunction
    void 选中文本(int 起始位置, int 终止位置);

    /**
     * 选择全部文本
     */
    @SimpleFunction
    void 全选();

    /**
     * 插入文本
     *
     * @param 位置
     * @param 文本
     */
    @SimpleFunction
    void 插入文本(int 位置, String 文本);

    /**
     * 根据指定的范围删除文本
     *
     * @param 起始位置
     * @param 终止位置
     */
    @SimpleFunction
    void 删除文本(int 起始位置, int 终止位置);

    /**
     * 设置输入提示信息的颜色
     *
     * @param 颜色
     */
    @SimpleFunction
    void 置提示信息颜色(int 颜色);

    /**
     * @return 返回 提示信息
     */
    @SimpleProperty
    String 提示信息();

    /**
     * 设置 提示信息
     *
     */
    @SimpleProperty(
            type = "simple.string",
            initializer = "\"\""
    )
    void 提示信息(String 提示信息);

    /**
     * @return 返回 背景图片
     */
    @SimpleProperty
    String 背景图片();

    /**
     * 设置 背景图片
     *
     */
    @SimpleProperty(
            type = "simple.asset",
            initializer = "\"\""
    )
    void 背景图片(String 背景图片);

    /**
     * @return 返回 背景图片2
     */
    @SimpleProperty
    int 背景图片2();

    /**
     * 设置 背景图片2
     *
     */
    @SimpleProperty()
    void 背景图片2(int 背景图片2);

    /**
     * @return 返回 字体大小
     */
    @SimpleProperty
    float 字体大小();

    /**
     * 设置 字体大小
     *
     */
    @SimpleProperty(
            type = "simple.single",
            initializer = "9"
    )
    void 字体大小(float 字体大小);

    /**
     * Starts a new styled-text buffer holding the given text. Every other styled-text call works
     * on this buffer, so it must run first; before that the buffer is null.
     */
    @SimpleFunction
    void 创建风格文本(String text);

    /**
     * 追加风格文本
     */
    @SimpleFunction
    void 追加风格文本(String text);

    /**
     * 置入风格文本
     */
    @SimpleFunction
    void 置入风格文本();

    /**
     * 设置风格文本前景色
     */
    @SimpleFunction
    void 置风格文本前景色(int color, int start, int stop);

    /**
     * 设置风格文本背景色
     */
    @SimpleFunction
    void 置风格文本背景色(int color, int start, int stop);

    /**
     * 设置风格文本字体大小
     */
    @SimpleFunction
    void 置风格文本字体大小(int Size, int start, int stop);

    /**
     * 置风格文本字体样式
     */
    @SimpleFunction
    void 置风格文本字体样式(int style, int start, int stop);

    /**
     * 置风格文本下划线
     */
    @SimpleFunction
    void 置风格文本下划线(int start, int stop);

    /**
     * 置风格文本删除线
     */
    @SimpleFunction
    void 置风格文本删除线(int start, int stop);

    /**
     * 置风格文本上标
     */
    @SimpleFunction
    void 置风格文本上标(int start, int stop);

    /**
     * 置风格文本下标
     */
    @SimpleFunction
    void 置风格文本下标(int start, int stop);

    /**
     * 置风格文本超链接
     */
    @SimpleFunction
    void 置风格文本超链接(String url, int start, int stop);

    /**
     * 置风格文本项目符
     */
    @SimpleFunction
    void 置风格文本项目符(int color, int start, int stop);

    /**
     * 置风格文本图片
     */
    @SimpleFunction
    void 置风格文本图片(String filepath, int start, int stop);
}
