/*
 * Declares the text component's scripting contract, implemented by u6807u7b7eImpl over an Android
 * TextView: @SimpleFunction methods are operations, the two @SimpleEvent methods are raised on tap
 * and long press, and the 字体大小 pair forms one property.
 */
package com.e4a.runtime.components.impl.android.n3;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.TextComponent;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

@SimpleComponent
@SimpleObject
public interface u6807u7b7e extends TextComponent {
    @SimpleFunction
    void 置背景图片(int id);

    @SimpleFunction
    void 置组件索引(int id);

    @SimpleFunction
    int 取组件索引();

    @SimpleFunction
    void 绑定事件(u4e8bu4ef6u76d1u542cu5668 绑定事件);

    @SimpleFunction
    void 添加滚动条();

    @SimpleFunction
    void 加载超文本(String 超文本文本);

    @SimpleFunction
    void 加载超文本2(String 包含图片的超文本);

    @SimpleFunction
    void 自定义字体(String ttf字体文件名);

    @SimpleFunction
    void 添加删除线();

    @SimpleFunction
    void 置行间距(float 行间距);

    @SimpleEvent
    void 被单击();

    @SimpleEvent
    void 被长按();

    @SimpleProperty
    float 字体大小();

    /**
     * The setter carries the designer type and a starting value of 9, the same value the
     * implementation's field starts with.
     */
    @SimpleProperty(
            type = "simple.single",
            initializer = "9")
    void 字体大小(float 新字体大小);
}
