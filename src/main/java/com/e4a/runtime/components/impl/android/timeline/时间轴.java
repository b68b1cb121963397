/*
 * Declares, as an interface, the script-facing contract of a visible timeline component:
 * position-indexed functions over items, two item events plus an image-loaded event, and style
 * properties. Each item is added or inserted with six strings: year-month, date, image, title,
 * info and tag. The axis-point and bubble images appear only as per-position getters and setters,
 * so they can be given only after the item exists. Every property uses a bare @SimpleProperty with
 * no type or initializer, and each setter is declared before its getter.
 */
package com.e4a.runtime.components.impl.android.timeline;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleObject
@SimpleComponent
public interface 时间轴 extends VisibleComponent {

    // ── 1. 构造与初始化 ──
    @SimpleFunction void 自动拉伸高度(boolean enabled);
    /**
     * Same signature as 初始化下载引擎 in the pull-refresh list interface, and 图片加载完毕 below has the same
     * three arguments there as well.
     */
    @SimpleFunction void 初始化下载引擎(int loadingImageId, int emptyImageId, int failImageId, int cornerRadius, boolean listenForLoaded);
    @SimpleFunction void 清空下载缓存();

    // ── 2. 绑定菜单 ──
    @SimpleFunction void 绑定弹出菜单();

    // ── 3. 数据表操作 ──
    @SimpleFunction void 添加项目(String yearMonth, String date, String image, String title, String info, String tag);
    /**
     * The position comes first, followed by the same six strings that 添加项目 takes.
     */
    @SimpleFunction void 插入项目(int position, String yearMonth, String date, String image, String title, String info, String tag);
    @SimpleFunction void 删除项目(int position);
    @SimpleFunction void 清空项目();
    @SimpleFunction int 取项目数();
    @SimpleFunction String 取项目年月(int position);
    @SimpleFunction void 置项目年月(int position, String yearMonth);
    @SimpleFunction String 取项目日期(int position);
    @SimpleFunction void 置项目日期(int position, String date);
    @SimpleFunction String 取轴点图片(int position);
    @SimpleFunction void 置轴点图片(int position, String imagePath);
    @SimpleFunction String 取气泡图片(int position);
    @SimpleFunction void 置气泡图片(int position, String imagePath);
    @SimpleFunction String 取项目图片(int position);
    @SimpleFunction void 置项目图片(int position, String imagePath);
    @SimpleFunction String 取项目标题(int position);
    @SimpleFunction void 置项目标题(int position, String title);
    @SimpleFunction String 取项目信息(int position);
    @SimpleFunction void 置项目信息(int position, String text);
    @SimpleFunction String 取项目标记(int position);
    @SimpleFunction void 置项目标记(int position, String tag);

    // ── 4. 事件 ──
    @SimpleEvent void 表项被单击(int position);
    @SimpleEvent void 表项被长按(int position);
    @SimpleEvent void 图片加载完毕(boolean success, String imagePath, byte[] imageData);

    // ── 5. 控件样式属性 ──
    // 显示年月日
    @SimpleProperty void 显示年月日(boolean visible);

    @SimpleProperty
	boolean 显示年月日();

    // 年月字体大小
    @SimpleProperty void 年月字体大小(float size);

    @SimpleProperty
	float 年月字体大小();

    // 年月字体颜色
    @SimpleProperty void 年月字体颜色(int color);

    @SimpleProperty
	int 年月字体颜色();

    // 日期字体大小
    @SimpleProperty void 日期字体大小(float size);

    @SimpleProperty
	float 日期字体大小();

    // 日期字体颜色
    @SimpleProperty void 日期字体颜色(int color);

    @SimpleProperty
	int 日期字体颜色();

    // 轴线宽度
    @SimpleProperty void 轴线宽度(int width);

    @SimpleProperty
	int 轴线宽度();

    // 轴线颜色
    @SimpleProperty void 轴线颜色(int color);

    @SimpleProperty
	int 轴线颜色();

    // 轴点宽度
    @SimpleProperty void 轴点宽度(int width);

    @SimpleProperty
	int 轴点宽度();

    // 轴点高度
    @SimpleProperty void 轴点高度(int height);

    @SimpleProperty
	int 轴点高度();

    // 显示图片
    @SimpleProperty void 显示图片(boolean visible);

    @SimpleProperty
	boolean 显示图片();

    // 图片宽度
    @SimpleProperty void 图片宽度(int width);

    /**
     * Image width and height are ints, while every font size in this file is a float.
     */
    @SimpleProperty
	int 图片宽度();

    // 图片高度
    @SimpleProperty void 图片高度(int height);

    @SimpleProperty
	int 图片高度();

    // 标题字体大小
    @SimpleProperty void 标题字体大小(float size);

    @SimpleProperty
	float 标题字体大小();

    // 标题字体颜色
    @SimpleProperty void 标题字体颜色(int color);

    @SimpleProperty
	int 标题字体颜色();

    // 信息字体大小
    @SimpleProperty void 信息字体大小(float size);

    @SimpleProperty
	float 信息字体大小();

    // 信息字体颜色
    @SimpleProperty void 信息字体颜色(int color);

    @SimpleProperty
	int 信息字体颜色();
}
