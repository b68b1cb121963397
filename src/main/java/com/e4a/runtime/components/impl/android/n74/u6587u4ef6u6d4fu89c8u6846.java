/*
 * Declares the component's API, a function that opens the file browsing dialog with a style, a
 * mode and a start directory, and an event that delivers the chosen path.
 */
package com.e4a.runtime.components.impl.android.n74;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 文件浏览框组件接口
 */
@SimpleObject
@SimpleComponent
public interface u6587u4ef6u6d4fu89c8u6846 extends Component
{
    @SimpleFunction
    void 显示对话框(int 风格,int 类型,String 初始目录);
    @SimpleEvent
    void 选择完毕(String file);
}
