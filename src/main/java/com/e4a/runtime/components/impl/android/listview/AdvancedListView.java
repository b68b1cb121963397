/*
 * Declares the script-facing surface of a list component in three groups. The first is functions
 * (@SimpleFunction). The second is events (@SimpleEvent) that the component raises back to script
 * code. The third is properties (@SimpleProperty), each declared as a getter and setter pair.
 * Per-row getters and setters take an int row index named 序号. Rows are appended with 添加项目 or
 * placed at an index with 插入项目. Setter annotations give the design-time type and starting value.
 * Font sizes are simple.single with a starting value of 9. Colors are packed signed ARGB ints:
 * -16777216 is 0xFF000000 (opaque black), -7829368 is 0xFF888888 (grey) and -3355444 is 0xFFCCCCCC
 * (light grey).
 */
package com.e4a.runtime.components.impl.android.listview;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 高级列表
 * 
 * 功能比较全的一个组件，可对每一行表项的内容、背景进行单独设置。支持在线加载图片，有本地缓存功能。组件内置图片下载引擎。
 * 
*/
@SimpleComponent
@SimpleObject
public interface AdvancedListView extends VisibleComponent {


    /**
     * Returns an Android ListView, giving script code that widget's own API beyond the functions
     * declared here.
     */
    @SimpleFunction
    public ListView getListView ();


    /**
     * Returns a BaseAdapter. In Android, a ListView's adapter supplies its row views and is the
     * object notified when row data changes.
     */
    @SimpleFunction
    public BaseAdapter getAdapter ();


    /**
     * 监听触摸手势
     */
    @SimpleFunction
    public void 监听触摸手势 ();


    /**
     * 自动拉伸高度
     */
    @SimpleFunction
    public void 自动拉伸高度 ( boolean isAuto );


    /**
     * 缩略显示内容
     */
    @SimpleFunction
    public void 缩略显示内容 ( boolean isAbb );


    /**
     * 绑定弹出菜单
     */
    @SimpleFunction
    public void 绑定弹出菜单 ();


    /**
     * 添加项目
     */
    @SimpleFunction
    public void 添加项目 ( String 图片路径, String 标题, String 信息, String 按钮图片, String 按钮标题 );


    /**
     * 插入项目
     */
    @SimpleFunction
    public void 插入项目 ( int 序号, String 图片路径, String 标题, String 信息, String 按钮图片, String 按钮标题 );


    /**
     * 刷新表项
     */
    @SimpleFunction
    public void 刷新表项 ();


    /**
     * 删除项目
     */
    @SimpleFunction
    public void 删除项目 ( int 序号 );


    /**
     * 清空项目
     */
    @SimpleFunction
    public void 清空项目 ();


    /**
     * 取项目数
     */
    @SimpleFunction
    public int 取项目数 ();


    /**
     * 取图片显示方式
     */
    @SimpleFunction
    public int 取图片显示方式 ();
    /**
     * 置图片显示方式
     */
    @SimpleFunction
    public void 置图片显示方式 ( int 显示方式 );


    /**
     * 取项目图片
     */
    @SimpleFunction
    public String 取项目图片 ( int 序号 );
    /**
     * 置项目图片
     */
    @SimpleFunction
    public void 置项目图片 ( int 序号, String 图片路径 );


    /**
     * 取项目分组标题
     */
    @SimpleFunction
    public String 取项目分组标题 ( int 序号 );
    /**
     * 置项目分组标题
     */
    @SimpleFunction
    public void 置项目分组标题 ( int 序号, String 分组标题 );


    /**
     * 取项目分组状态
     */
    @SimpleFunction
    public boolean 取项目分组状态 ( int 序号 );
    /**
     * 置项目分组状态
     */
    @SimpleFunction
    public void 置项目分组状态 ( int 序号, boolean isVisible );


    /**
     * 取项目标题
     */
    @SimpleFunction
    public String 取项目标题 ( int 序号 );
    /**
     * 置项目标题
     */
    @SimpleFunction
    public void 置项目标题 ( int 序号, String 标题 );


    /**
     * 取副标题一
     */
    @SimpleFunction
    public String 取副标题一 ( int 序号 );
    /**
     * 置副标题一
     */
    @SimpleFunction
    public void 置副标题一 ( int 序号, String 副标题一 );


    /**
     * 取副标题二
     */
    @SimpleFunction
    public String 取副标题二 ( int 序号 );
    /**
     * 置副标题二
     */
    @SimpleFunction
    public void 置副标题二 ( int 序号, String 副标题二 );


    /**
     * 取副标题三
     */
    @SimpleFunction
    public String 取副标题三 ( int 序号 );
    /**
     * 置副标题三
     */
    @SimpleFunction
    public void 置副标题三 ( int 序号, String 副标题三 );


    /**
     * 取项目信息
     */
    @SimpleFunction
    public String 取项目信息 ( int 序号 );
    /**
     * 置项目信息
     */
    @SimpleFunction
    public void 置项目信息 ( int 序号, String 信息 );


    /**
     * 取项目按钮图片
     */
    @SimpleFunction
    public String 取项目按钮图片 ( int 序号 );
    /**
     * 置项目按钮图片
     */
    @SimpleFunction
    public void 置项目按钮图片 ( int 序号, String 图片路径 );


    /**
     * 取项目按钮标题
     */
    @SimpleFunction
    public String 取项目按钮标题 ( int 序号 );
    /**
     * 置项目按钮标题
     */
    @SimpleFunction
    public void 置项目按钮标题 ( int 序号, String 按钮标题 );


    /**
     * 置现行选中项
     */
    @SimpleFunction
    public void 置现行选中项 ( int 选中项 );


    /**
     * 置选中项颜色
     */
    @SimpleFunction
    public void 置选中项颜色 ( int 选中的颜色 );


    /**
     * 置分割线颜色
     */
    @SimpleFunction
    public void 置分割线颜色 ( int 指定的颜色 );


    /**
     * 置分割线高度
     */
    @SimpleFunction
    public void 置分割线高度 ( int 指定的高度 );


    /**
     * 取项目标记
     */
    @SimpleFunction
    public String 取项目标记 ( int 序号 );
    /**
     * 置项目标记
     */
    @SimpleFunction
    public void 置项目标记 ( int 序号, String 标记 );


    /**
     * 取选择框状态
     */
    @SimpleFunction
    public boolean 取选择框状态 ( int 序号 );
    /**
     * 置选择框状态
     */
    @SimpleFunction
    public void 置选择框状态 ( int 序号, boolean 选中状态 );


    /**
     * 取项目背景色
     */
    @SimpleFunction
    public int 取项目背景色 ( int 序号 );
    /**
     * 置项目背景色
     */
    @SimpleFunction
    public void 置项目背景色 ( int 序号, int 背景颜色 );


    /**
     * 取项目背景图片
     */
    @SimpleFunction
    public int 取项目背景图片 ( int 序号 );
    /**
     * 置项目背景图片
     */
    @SimpleFunction
    public void 置项目背景图片 ( int 序号, int 背景图片 );


    /**
     * 置进度条风格
     */
    @SimpleFunction
    public void 置进度条风格 ( int 进度条风格 );


    /**
     * 置进度条颜色
     */
    @SimpleFunction
    public void 置进度条颜色 ( int 前景色, int 背景色 );


    /**
     * 取项目进度
     */
    @SimpleFunction
    public int 取项目进度 ( int 序号 );
    /**
     * 置项目进度
     */
    @SimpleFunction
    public void 置项目进度 ( int 序号, int 进度值 );


    /**
     * 取项目消息数
     */
    @SimpleFunction
    public int 取项目消息数 ( int 序号 );
    /**
     * 置项目消息数
     */
    @SimpleFunction
    public void 置项目消息数 ( int 序号, int 消息数 );


    /**
     * 初始化下载引擎
     */
    @SimpleFunction
    public void 初始化下载引擎 ( int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引, int 加载失败时显示的图片资源索引, int 图片圆角弧度, boolean 是否监听加载完毕 );


    /**
     * 清空下载缓存
     */
    @SimpleFunction
    public void 清空下载缓存 ();







    /**
     * Raised with the index of the row that was tapped.
     */
    @SimpleEvent
    public void 表项被单击 ( int 表项 );


    /**
     * Raised with the index of the row that was long-pressed. It is a separate event from the
     * single tap above.
     */
    @SimpleEvent
    public void 表项被长按 ( int 表项 );


    /**
     * Reports the scroll position as three ints: the current row, the number of visible rows and
     * the total number of rows.
     */
    @SimpleEvent
    public void 表项被滚动 ( int 当前项, int 可见项, int 总项数 );


    /**
     * Carries no arguments. The only information is that the list reached its top.
     */
    @SimpleEvent
    public void 滚动到顶部 ();


    /**
     * Counterpart of 滚动到顶部, raised at the bottom of the list, again with no arguments.
     */
    @SimpleEvent
    public void 滚动到底部 ();


    /**
     * Raised for a tap on a row's button rather than the row itself, with that row's index.
     */
    @SimpleEvent
    public void 按钮被单击 ( int 表项 );


    /**
     * Passes the row index together with the checkbox state, which matches what 取选择框状态 reports for
     * that row.
     */
    @SimpleEvent
    public void 选择框被单击 ( int 表项, boolean 选中状态 );


    /**
     * The gesture arrives as a single int. 监听触摸手势, declared above, is the function tied to this
     * event.
     */
    @SimpleEvent
    public void 触摸手势 ( int 手势 );


    /**
     * Raised when an image load finishes. It carries whether it succeeded, the picture's address
     * and the loaded bytes.
     */
    @SimpleEvent
    public void 图片加载完毕 ( boolean 加载结果, String 图片地址, byte[] 数据 );





    /**
     * 分组字体大小
     */
    @SimpleProperty
    public float 分组字体大小 ();
    /**
     * 分组字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 分组字体大小 ( float 分组字体大小 );


    /**
     * 分组字体颜色
     */
    @SimpleProperty
    public int 分组字体颜色 ();
    /**
     * 分组字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    public void 分组字体颜色 ( int 颜色代码 );


    /**
     * 分组背景颜色
     */
    @SimpleProperty
    public int 分组背景颜色 ();
    /**
     * 分组背景颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-3355444")
    public void 分组背景颜色 ( int 颜色代码 );


    /**
     * 标题字体大小
     */
    @SimpleProperty
    public float 标题字体大小 ();
    /**
     * 标题字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 标题字体大小 ( float 标题字体大小 );


    /**
     * 标题字体颜色
     */
    @SimpleProperty
    public int 标题字体颜色 ();
    /**
     * 标题字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    public void 标题字体颜色 ( int 颜色代码 );


    /**
     * 副标题一字体大小
     */
    @SimpleProperty
    public float 副标题一字体大小 ();
    /**
     * 副标题一字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 副标题一字体大小 ( float 副标题一字体大小 );


    /**
     * 副标题一字体颜色
     */
    @SimpleProperty
    public int 副标题一字体颜色 ();
    /**
     * 副标题一字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    public void 副标题一字体颜色 ( int 颜色代码 );


    /**
     * 副标题二字体大小
     */
    @SimpleProperty
    public float 副标题二字体大小 ();
    /**
     * 副标题二字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 副标题二字体大小 ( float 副标题二字体大小 );


    /**
     * 副标题二字体颜色
     */
    @SimpleProperty
    public int 副标题二字体颜色 ();
    /**
     * 副标题二字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-7829368")
    public void 副标题二字体颜色 ( int 颜色代码 );


    /**
     * 副标题三字体大小
     */
    @SimpleProperty
    public float 副标题三字体大小 ();
    /**
     * 副标题三字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 副标题三字体大小 ( float 副标题三字体大小 );


    /**
     * 副标题三字体颜色
     */
    @SimpleProperty
    public int 副标题三字体颜色 ();
    /**
     * 副标题三字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-7829368")
    public void 副标题三字体颜色 ( int 颜色代码 );


    /**
     * 信息字体大小
     */
    @SimpleProperty
    public float 信息字体大小 ();
    /**
     * 信息字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 信息字体大小 ( float 信息字体大小 );


    /**
     * 信息字体颜色
     */
    @SimpleProperty
    public int 信息字体颜色 ();
    /**
     * 信息字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-7829368")
    public void 信息字体颜色 ( int 颜色代码 );


    /**
     * 按钮字体大小
     */
    @SimpleProperty
    public float 按钮字体大小 ();
    /**
     * 按钮字体大小
     */
    @SimpleProperty(type = "simple.single", initializer = "9")
    public void 按钮字体大小 ( float 按钮字体大小 );


    /**
     * 按钮字体颜色
     */
    @SimpleProperty
    public int 按钮字体颜色 ();
    /**
     * 按钮字体颜色
     */
    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    public void 按钮字体颜色 ( int 颜色代码 );


    /**
     * 图片宽度
     */
    @SimpleProperty
    public int 图片宽度 ();
    /**
     * 图片宽度
     */
    @SimpleProperty(type = "simple.integer", initializer = "50")
    public void 图片宽度 ( int 宽度 );


    /**
     * 图片高度
     */
    @SimpleProperty
    public int 图片高度 ();
    /**
     * 图片高度
     */
    @SimpleProperty(type = "simple.integer", initializer = "50")
    public void 图片高度 ( int 高度 );


    /**
     * 按钮宽度
     */
    @SimpleProperty
    public int 按钮宽度 ();
    /**
     * 按钮宽度
     */
    @SimpleProperty(type = "simple.integer", initializer = "55")
    public void 按钮宽度 ( int 按钮宽度 );


    /**
     * 按钮高度
     */
    @SimpleProperty
    public int 按钮高度 ();
    /**
     * 按钮高度
     */
    @SimpleProperty(type = "simple.integer", initializer = "35")
    public void 按钮高度 ( int 按钮高度 );


    /**
     * 背景图片
     */
    @SimpleProperty
    public String 背景图片 ();
    /**
     * 背景图片
     */
    @SimpleProperty(type = "simple.asset", initializer = "\"\"")
    public void 背景图片 ( String 图片名称 );


    /**
     * 加载超文本
     */
    @SimpleProperty
    public boolean 加载超文本 ();
    /**
     * 加载超文本
     */
    @SimpleProperty(type = "simple.boolean", initializer = "False")
    public void 加载超文本 ( boolean 信息是否加载超文本 );


    /**
     * 显示图片
     */
    @SimpleProperty
    public boolean 显示图片 ();
    /**
     * 显示图片
     */
    @SimpleProperty(type = "simple.boolean", initializer = "True")
    public void 显示图片 ( boolean 是否显示图片 );


    /**
     * 显示信息
     */
    @SimpleProperty
    public boolean 显示信息 ();
    /**
     * 显示信息
     */
    @SimpleProperty(type = "simple.boolean", initializer = "True")
    public void 显示信息 ( boolean 是否显示信息 );


    /**
     * 显示按钮
     */
    @SimpleProperty
    public boolean 显示按钮 ();
    /**
     * 显示按钮
     */
    @SimpleProperty(type = "simple.boolean", initializer = "True")
    public void 显示按钮 ( boolean 是否显示按钮 );


    /**
     * 背景图片2
     */
    @SimpleProperty
    public int 背景图片2 ();
    /**
     * 背景图片2
     */
    @SimpleProperty
    public void 背景图片2 ( int 背景图片2 );


    /**
     * 显示选择框
     */
    @SimpleProperty
    public boolean 显示选择框 ();
    /**
     * 显示选择框
     */
    @SimpleProperty(type = "simple.boolean", initializer = "False")
    public void 显示选择框 ( boolean 是否显示选择框 );


}
