/*
 * Declares the scripting contract of a grid table whose cells each keep text, font size, font
 * color and background color, addressed by index. u8868u683cImpl implements it over a GridView and
 * raises the tap, long-press and gesture events.
 */
package com.e4a.runtime.components.impl.android.n31;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
public interface u8868u683c extends VisibleComponent {
    @SimpleFunction
    void 监听触摸手势();

    @SimpleFunction
    void 绑定弹出菜单();

    @SimpleFunction
    void 添加单元格(String 文本, int 字体大小, int 字体颜色, int 背景颜色);

    /**
     * Takes the same cell fields as 添加单元格 with the target index first; the implementation inserts
     * into a list, so the index may equal the cell count.
     */
    @SimpleFunction
    void 插入单元格(int 索引, String 文本, int 字体大小, int 字体颜色, int 背景颜色);

    @SimpleFunction
    void 删除单元格(int 索引);

    @SimpleFunction
    void 清空表格();

    @SimpleFunction
    int 取单元格数();

    @SimpleFunction
    String 取单元格文本(int 索引);

    @SimpleFunction
    int 取单元格字体大小(int 索引);

    @SimpleFunction
    int 取单元格字体颜色(int 索引);

    @SimpleFunction
    int 取单元格背景颜色(int 索引);

    @SimpleFunction
    void 置单元格文本(int 索引, String 文本);

    @SimpleFunction
    void 置单元格字体大小(int 索引, int 字体大小);

    @SimpleFunction
    void 置单元格字体颜色(int 索引, int 字体颜色);

    @SimpleFunction
    void 置单元格背景颜色(int 索引, int 背景颜色);

    @SimpleFunction
    void 置现行选中项(int 索引);

    @SimpleEvent
    void 单元格被单击(int 单击项目索引);

    @SimpleEvent
    void 单元格被长按(int 长按项目索引);

    @SimpleEvent
    void 触摸手势(int 手势编号);

    @SimpleProperty
    int 列数();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "3")
    void 列数(int 新列数);

    @SimpleProperty
    boolean 缩略内容();

    @SimpleProperty(
            type = "simple.boolean",
            initializer = "True")
    void 缩略内容(boolean 缩略);

    @SimpleProperty
    int 对齐方式();

    /**
     * Unlike 列数 and 缩略内容, this setter has no designer default; the implementation starts at 7,
     * which ImageAdapter maps to centered text.
     */
    @SimpleProperty
    void 对齐方式(int 对齐方式);
}
