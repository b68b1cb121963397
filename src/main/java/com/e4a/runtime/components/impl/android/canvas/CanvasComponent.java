/*
 * Declares the script-facing contract of a visible drawing component: properties as same-named
 * getter/setter overloads, events that report touch coordinates, and functions that draw shapes,
 * text and images, save or restore drawing state, and save the picture. The annotations carry type
 * and initializer strings that give a property its declared default, such as pen width 1 or font
 * size 9. The colour initializers are written as signed decimal ARGB ints.
 */
package com.e4a.runtime.components.impl.android.canvas;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

/**
 * 画板组件
 */

@SimpleComponent
@SimpleObject
public interface CanvasComponent extends VisibleComponent {

    /** 背景颜色 */
    @SimpleProperty( type = "simple.color", initializer = "-16776961")
    void 背景颜色(int argb);
    /**
     * Getter paired with the setter above by name, told apart only by parameter count; the type
     * and initializer are declared on the setter alone.
     */
    @SimpleProperty
    int 背景颜色();

    /** 单击 */
    @SimpleEvent
    void 被单击();

    /** 按下 */
    @SimpleEvent
    void 被按下(int x, int y);

    /** 放开 */
    @SimpleEvent
    void 被弹起(int x, int y);

    /** 拖动 */
    @SimpleEvent
    void 被移动(int x, int y, int startX, int startY);

    /** 手势事件 */
    @SimpleEvent
    void 触摸手势(int action);

    /** 背景图片 */
    @SimpleProperty( type = "simple.asset", initializer = "\"\"" )
    void 背景图片(String name);
    /**
     * Returns the asset name given to the setter, whose initializer is written as an escaped
     * quoted literal rather than a bare number.
     */
    @SimpleProperty
    String 背景图片();

    /** 背景图片2 */
    @SimpleProperty
    int 背景图片2();
    /**
     * Int-typed counterpart to the string-based 背景图片; no type or initializer is declared on either
     * member, so there is no annotated default.
     */
    @SimpleProperty
    void 背景图片2(int id);

    /** 画笔颜色 */
    @SimpleProperty
    int 画笔颜色();
    /**
     * Pen colour setter, default -16777216 given as a signed decimal ARGB int.
     */
    @SimpleProperty( type = "simple.color", initializer = "-16777216")
    void 画笔颜色(int argb);

    /** 画笔宽度 */
    @SimpleProperty( type = "simple.integer", initializer = "1")
    void 画笔粗细(int width);
    /**
     * Reads the width set through 画笔粗细(int), whose declared default is 1.
     */
    @SimpleProperty
    int 画笔粗细();

    /** 画笔类型 */
    @SimpleProperty( type = "simple.integer", initializer = "1")
    void 画笔类型(int type);
    /**
     * Integer pen type; the meaning of each value is not defined in this interface.
     */
    @SimpleProperty
    int 画笔类型();

    /** 绘制字号 */
    @SimpleProperty(type = "simple.single", initializer = "9")
    void 字体大小(float size);
    /**
     * Font size is a float with type "simple.single", unlike the int-typed properties around it.
     */
    @SimpleProperty
    float 字体大小();

    /** 画布宽度 */
    @SimpleProperty
    int 画布宽度();
    /**
     * 置画布尺寸 sets width and height in one call.
     */
    @SimpleProperty
    void 画布宽度(int width);

    /** 画布高度 */
    @SimpleProperty
    int 画布高度();
    /**
     * Height setter; 置画布尺寸 below takes width and height together in one function call.
     */
    @SimpleProperty
    void 画布高度(int height);

    /** 组件下标 */
    @SimpleFunction
    void 置组件索引(int index);
    /**
     * Index is exposed as a function pair, not as a property, so no initializer applies.
     */
    @SimpleFunction
    int 取组件索引();

    /** 事件绑定 */
    @SimpleFunction
    void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener);

    /** 设置画板尺寸 */
    @SimpleFunction
    void 置画布尺寸(int width, int height);

    /** 设置自定义字体 */
    @SimpleFunction
    void 自定义字体(String ttf);

    /** 清空画板 */
    @SimpleFunction
    void 清空();

    /** 取像素 */
    @SimpleFunction
    int 取点颜色值(int x, int y);

    /** 保存状态 */
    @SimpleFunction
    void 保存状态();

    /** 恢复状态 */
    @SimpleFunction
    void 恢复状态();

    /** 画布旋转 */
    @SimpleFunction
    void 旋转画布(int x, int y, float rotate);

    /** 绘制点 */
    @SimpleFunction
    void 画点(int x, int y);

    /** 绘制圆形 */
    @SimpleFunction
    void 画圆(int x, int y, float r);

    /** 绘制直线 */
    @SimpleFunction
    void 画直线(int x, int y, int x2, int y2);

    /** 绘制贝塞尔曲线 */
    @SimpleFunction
    void 画贝塞尔曲线(int x, int y, int x2, int y2, int x3, int y3);

    /** 绘制文本 */
    @SimpleFunction
    void 画文字(int x, int y, String text);

    /** 绘制文本2 */
    @SimpleFunction
    int 画文字2(int x, int y, String text, float size, int color);

    /** 取文本宽度 */
    @SimpleFunction
    int 取文字宽度(String text);

    /** 取文本高度 */
    @SimpleFunction
    int 取文字高度(String text);

    /** 绘制矩形 */
    @SimpleFunction
    void 画矩形(int left, int top, int right, int bottom);

    /** 绘制圆角矩形 */
    @SimpleFunction
    void 画圆角矩形(int left, int top, int right, int bottom, float angle);

    /** 绘制弧形 */
    @SimpleFunction
    void 画弧形(int left, int top, int right, int bottom, float startAngle, float sweepAngle, boolean useCenter);

    /** 绘制图片 */
    @SimpleFunction
    void 画图片(String path, int x, int y);

    /** 绘制字节图片 */
    @SimpleFunction
    void 画字节图片(byte[] data, int x, int y);


    /** 绘制指定缩放图形 */
    @SimpleFunction
    void 画图片缩放(String path, int x, int y, int width, int height);

    /** 绘制指定缩放图形2 */
    @SimpleFunction
    void 画图片缩放2(int bitmapHandle, int x, int y, int width, int height);

    /** 绘制指定部分缩放图形 */
    @SimpleFunction
    void 画图片缩放部分(String path, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight);

    /** 保存图片 */
    @SimpleFunction
    void 保存画面(String path, int compress);

}
