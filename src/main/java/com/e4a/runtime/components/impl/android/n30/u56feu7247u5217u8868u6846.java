/*
 * Declares the scripting contract of an image list component. It covers adding, inserting,
 * deleting and clearing items that carry a title and an icon address, index-based getters and
 * setters for each item's fields, a download-engine setup and five events. Same-named getter and
 * setter pairs form properties, and the setter overload carries the designer type and starting
 * value.
 */
package com.e4a.runtime.components.impl.android.n30;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
public interface u56feu7247u5217u8868u6846 extends VisibleComponent {
    @SimpleFunction
    void 监听触摸手势();

    @SimpleFunction
    void 自动拉伸高度(boolean 拉伸);

    @SimpleFunction
    void 缩略显示内容(boolean 缩略);

    @SimpleFunction
    void 绑定弹出菜单();

    @SimpleFunction
    void 添加项目(String 标题, String 图标地址);

    /**
     * The index comes first, then the same title and icon address that 添加项目 takes.
     */
    @SimpleFunction
    void 插入项目(int 索引, String 标题, String 图标地址);

    @SimpleFunction
    void 删除项目(int 索引);

    @SimpleFunction
    void 清空项目();

    @SimpleFunction
    int 取项目数();

    @SimpleFunction
    int 取图片显示方式();

    @SimpleFunction
    void 置图片显示方式(int 图片显示方式);

    @SimpleFunction
    String 取项目图片(int 索引);

    @SimpleFunction
    void 置项目图片(int 索引, String 图标文件名);

    @SimpleFunction
    void 置项目样式(int 索引);

    @SimpleFunction
    void 隐藏标题();

    @SimpleFunction
    void 显示标题();

    @SimpleFunction
    String 取项目标题(int 索引);

    @SimpleFunction
    void 置项目标题(int 索引, String 标题文本);

    @SimpleFunction
    void 隐藏副标题();

    @SimpleFunction
    void 显示副标题();

    @SimpleFunction
    String 取项目副标题(int 索引);

    @SimpleFunction
    void 置项目副标题(int 索引, String 副标题文字);

    @SimpleFunction
    String 取项目标记(int 索引);

    @SimpleFunction
    void 置项目标记(int 索引, String 标记文字);

    /**
     * Message counts are read and written as int, while the other per-item fields are strings.
     */
    @SimpleFunction
    int 取项目消息数(int 索引);

    @SimpleFunction
    void 置项目消息数(int 索引, int 消息数);

    @SimpleFunction
    void 置现行选中项(int 索引);

    /**
     * Takes all engine settings in one call: four int values followed by one boolean.
     */
    @SimpleFunction
    void 初始化下载引擎(int 线程数, int 一次最多读取, int 失败重试次数, int 缓冲区大小, boolean 加入缓存);

    @SimpleFunction
    void 清空下载缓存();

    @SimpleFunction
    void 自定义字体(String ttf字体文件名);

    @SimpleEvent
    void 表项被单击(int 点击项目索引);

    @SimpleEvent
    void 表项被长按(int 长按项目索引);

    @SimpleEvent
    void 表项被滚动(int 第一项项目索引, int 可见后项, int 总项数);

    @SimpleEvent
    void 触摸手势(int 手势编号);

    /**
     * Delivers a success flag, the address string and the image bytes together in one event.
     */
    @SimpleEvent
    void 图片加载完毕(boolean 结果, String 网址, byte[] 图片数据);

    @SimpleProperty
    boolean 加载超文本();

    /**
     * Boolean-typed, starting as False in the designer.
     */
    @SimpleProperty(
            type = "simple.boolean",
            initializer = "False")
    void 加载超文本(boolean 允许);

    @SimpleProperty
    float 字体大小();

    @SimpleProperty(
            type = "simple.single",
            initializer = "9")
    void 字体大小(float 值);

    @SimpleProperty
    int 字体颜色();

    /**
     * Color-typed with a starting value of -1, the same as 副标题字体颜色, while 标题背景颜色 starts at 0.
     */
    @SimpleProperty(
            type = "simple.color",
            initializer = "-1")
    void 字体颜色(int 值);

    @SimpleProperty
    int 标题背景颜色();

    @SimpleProperty(
            type = "simple.color",
            initializer = "0")
    void 标题背景颜色(int 值);

    @SimpleProperty
    float 副标题字体大小();

    @SimpleProperty(
            type = "simple.single",
            initializer = "9")
    void 副标题字体大小(float 值);

    @SimpleProperty
    int 副标题字体颜色();

    @SimpleProperty(
            type = "simple.color",
            initializer = "-1")
    void 副标题字体颜色(int 值);

    @SimpleProperty
    int 副标题背景颜色();

    /**
     * Color-typed with its own non-zero starting value.
     */
    @SimpleProperty(
            type = "simple.color",
            initializer = "1686143104")
    void 副标题背景颜色(int 值);

    @SimpleProperty
    int 列数();

    /**
     * Starts at 3 columns; both spacing properties below start at 15, both image sizes at 50, and
     * 图片外边距 at 0.
     */
    @SimpleProperty(
            type = "simple.integer",
            initializer = "3")
    void 列数(int 值);

    @SimpleProperty
    int 行间距();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "15")
    void 行间距(int 行间距);

    @SimpleProperty
    int 列间距();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "15")
    void 列间距(int 列间距);

    @SimpleProperty
    int 图片宽度();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "50")
    void 图片宽度(int 图片宽度);

    @SimpleProperty
    int 图片高度();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "50")
    void 图片高度(int 图片高度);

    @SimpleProperty
    int 图片外边距();

    @SimpleProperty(
            type = "simple.integer",
            initializer = "0")
    void 图片外边距(int 图片外边距);

    @SimpleProperty
    String 背景图片();

    /**
     * Asset-typed string, while 背景图片2 below is a plain int pair with no designer metadata.
     */
    @SimpleProperty(
            type = "simple.asset",
            initializer = "\"\"")
    void 背景图片(String 背景图片);

    @SimpleProperty
    int 背景图片2();

    @SimpleProperty
    void 背景图片2(int 图片);
}
