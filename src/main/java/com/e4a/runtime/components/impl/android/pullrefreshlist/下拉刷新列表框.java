/*
 * Declares, as an interface with no method bodies, the script-facing contract of a visible list
 * component. It has three kinds of members: @SimpleFunction methods that read and write per-item
 * fields by int position, @SimpleEvent callbacks, and @SimpleProperty getter and setter pairs for
 * styling. An item is appended or inserted with five strings: image, title, info, button image and
 * button text. Its tag, checkbox state, background color and background image are set afterwards
 * by position. Implementations supply all behavior; the annotations only mark which members are
 * functions, events or properties.
 */
package com.e4a.runtime.components.impl.android.pullrefreshlist;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleObject
@SimpleComponent
public interface 下拉刷新列表框 extends VisibleComponent {

    // ── 语言 ──
    @SimpleFunction void 设置语言类型(int type);

    // ── 数据操作 ──
    @SimpleFunction void 添加项目(String image, String title, String info, String buttonImage, String buttonText);
    /**
     * Takes the same five strings as 添加项目 plus a leading position, so the caller chooses where the
     * item goes instead of appending it at the end.
     */
    @SimpleFunction void 插入项目(int position, String image, String title, String info, String buttonImage, String buttonText);
    @SimpleFunction void 刷新表项();
    @SimpleFunction void 删除项目(int position);
    @SimpleFunction void 清空项目();
    @SimpleFunction int 取项目数();
    @SimpleFunction String 取项目图片(int position);
    @SimpleFunction void 置项目图片(int position, String image);
    @SimpleFunction String 取项目标题(int position);
    @SimpleFunction void 置项目标题(int position, String title);
    @SimpleFunction String 取项目信息(int position);
    @SimpleFunction void 置项目信息(int position, String info);
    @SimpleFunction String 取项目按钮图片(int position);
    @SimpleFunction void 置项目按钮图片(int position, String image);
    @SimpleFunction String 取项目按钮标题(int position);
    @SimpleFunction void 置项目按钮标题(int position, String text);
    @SimpleFunction void 置现行选中项(int position);
    @SimpleFunction void 置分割线颜色(int color);
    /**
     * The tag is not a parameter of 添加项目 or 插入项目, and neither are checkbox state or the background
     * values below, so within this interface these setters are the only way to give an existing
     * item those values.
     */
    @SimpleFunction String 取项目标记(int position);
    @SimpleFunction void 置项目标记(int position, String tag);

    // ── 刷新与加载 ──
    @SimpleFunction void 停止刷新();
    /**
     * The 停止 calls here match the 开始刷新 and 开始加载 events further down by name only; nothing in the
     * interface ties a stop call to an earlier start event.
     */
    @SimpleFunction void 停止加载();
    @SimpleFunction void 隐藏下拉刷新();
    @SimpleFunction void 显示下拉刷新();
    @SimpleFunction void 隐藏加载更多();
    @SimpleFunction void 显示加载更多();

    // ── 手势 ──
    @SimpleFunction void 监听触摸手势();

    // ── 弹出菜单 ──
    @SimpleFunction void 绑定弹出菜单();

    // ── 数据管理 ──
    @SimpleFunction boolean 取选择框状态(int position);
    @SimpleFunction void 置选择框状态(int position, boolean checked);
    @SimpleFunction int 取项目背景色(int position);
    @SimpleFunction void 置项目背景色(int position, int color);
    /**
     * The per-item background image is an int resource id, unlike the 背景图片 property, which is a
     * String typed simple.asset.
     */
    @SimpleFunction int 取项目背景图片(int position);
    @SimpleFunction void 置项目背景图片(int position, int resId);
    /**
     * Takes three int image ids, an int corner radius and a boolean named listenForLoaded; 图片加载完毕
     * is the only event here that carries image results.
     */
    @SimpleFunction void 初始化下载引擎(int loadingImageId, int emptyImageId, int failImageId, int cornerRadius, boolean listenForLoaded);
    @SimpleFunction void 清空下载缓存();

    // ── 事件 ──
    @SimpleEvent void 触摸手势(int touchType);
    @SimpleEvent void 表项被单击(int position);
    @SimpleEvent void 表项被长按(int position);
    @SimpleEvent void 按钮被单击(int position);
    @SimpleEvent void 选择框被单击(int position, boolean checked);
    @SimpleEvent void 开始刷新();
    @SimpleEvent void 开始加载();
    /**
     * Delivers the success flag, the image path and the raw bytes together in one call.
     */
    @SimpleEvent void 图片加载完毕(boolean success, String imagePath, byte[] imageData);

    // ── 样式属性 ──
    @SimpleProperty boolean 加载超文本();
    /**
     * Setters carry the designer type and initializer, while getters use the bare annotation. The
     * initializer is the script literal False, not Java false.
     */
    @SimpleProperty(type = "simple.boolean", initializer = "False")
    void 加载超文本(boolean useHtml);

    @SimpleProperty float 标题字体大小();
    /**
     * The default title size of 9 is larger than the default of 6 used for both info and button
     * text.
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    void 标题字体大小(float size);

    @SimpleProperty int 标题字体颜色();
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    void 标题字体颜色(int color);

    @SimpleProperty float 信息字体大小();
    @SimpleProperty(type = "simple.single", initializer = "6")
    void 信息字体大小(float size);

    @SimpleProperty int 信息字体颜色();
    @SimpleProperty(type = "simple.color", initializer = "-7829368")
    void 信息字体颜色(int color);

    @SimpleProperty float 按钮字体大小();
    @SimpleProperty(type = "simple.single", initializer = "6")
    void 按钮字体大小(float size);

    @SimpleProperty int 按钮字体颜色();
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    void 按钮字体颜色(int color);

    @SimpleProperty int 图片宽度();
    /**
     * By default the image is 50 by 50, and the button is 55 wide by 35 high.
     */
    @SimpleProperty(type = "simple.integer", initializer = "50")
    void 图片宽度(int width);

    @SimpleProperty int 图片高度();
    @SimpleProperty(type = "simple.integer", initializer = "50")
    void 图片高度(int height);

    @SimpleProperty int 按钮宽度();
    @SimpleProperty(type = "simple.integer", initializer = "55")
    void 按钮宽度(int width);

    @SimpleProperty int 按钮高度();
    @SimpleProperty(type = "simple.integer", initializer = "35")
    void 按钮高度(int height);

    @SimpleProperty String 背景图片();
    @SimpleProperty(type = "simple.asset", initializer = "\"\"")
    void 背景图片(String imagePath);

    @SimpleProperty boolean 显示图片();
    @SimpleProperty(type = "simple.boolean", initializer = "True")
    void 显示图片(boolean visible);

    @SimpleProperty boolean 显示按钮();
    @SimpleProperty(type = "simple.boolean", initializer = "True")
    void 显示按钮(boolean visible);

    @SimpleProperty int 背景图片2();
    /**
     * Unlike the other setters in this interface, this one declares no type or initializer in its
     * annotation.
     */
    @SimpleProperty void 背景图片2(int resId);

    @SimpleProperty boolean 显示选择框();
    @SimpleProperty(type = "simple.boolean", initializer = "False")
    void 显示选择框(boolean visible);
}
