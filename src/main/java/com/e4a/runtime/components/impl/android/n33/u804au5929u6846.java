/*
 * Declares the chat box as a visible component for the runtime: functions to add, insert, edit and
 * remove chat items, load emoticons, scroll, and set up or clear the image download cache, plus
 * the events and properties the component exposes. Items are addressed by their index. Besides the
 * fields in the type's doc, each item carries a tag string. Each property is a getter and setter
 * pair; the setter's annotation gives its designer type and initial value.
 */
package com.e4a.runtime.components.impl.android.n33;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 聊天框
 *
 * 以气泡显示聊天消息的列表：每项有时间、头像、昵称、消息(文字、表情或图片)、气泡背景和方向(左侧为1，右侧为2)。
 */
@SimpleComponent
@SimpleObject
public interface u804au5929u6846 extends VisibleComponent {

    @SimpleFunction
    void 绑定弹出菜单();

    /** 唯一标识：消息中被替换为表情的文字；路径：GIF动态表情，"/"开头为文件，否则为资源(assets)。 */
    @SimpleFunction
    void 添加动态表情(String 唯一标识, String 路径);

    /** 路径：PNG静态表情，"/"开头为文件，否则为资源(assets)。 */
    @SimpleFunction
    void 添加静态表情(String 唯一标识, String 路径);

    @SimpleFunction
    void 添加项目(String 时间, String 头像, String 昵称, String 消息, String 气泡, int 方向);

    /**
     * Same as 添加项目 except that a picture takes the place of the message, and width and height
     * parameters are added. Direction keeps the 1 left, 2 right rule.
     */
    @SimpleFunction
    void 添加项目_图片(String 时间, String 头像, String 昵称, String 图片, String 气泡, int 方向, int 宽度, int 高度);

    /**
     * Takes the same fields as 添加项目, but puts the item at the given index instead of at the end.
     */
    @SimpleFunction
    void 插入项目(int 索引, String 时间, String 头像, String 昵称, String 消息, String 气泡, int 方向);

    @SimpleFunction
    void 插入项目_图片(int 索引, String 时间, String 头像, String 昵称, String 图片, String 气泡, int 方向, int 宽度, int 高度);

    @SimpleFunction
    void 删除项目(int 索引);

    @SimpleFunction
    void 清空项目();

    @SimpleFunction
    void 滚到底部();

    @SimpleFunction
    void 滚到顶部();

    @SimpleFunction
    void 置现行选中项(int 索引);

    @SimpleFunction
    int 取项目数();

    /**
     * Each 取项目 getter reads one field of the item at the index, and the matching 置项目 setter writes
     * it. The pairs cover time, avatar, nickname, message, bubble, direction and tag.
     */
    @SimpleFunction
    String 取项目时间(int 索引);

    @SimpleFunction
    void 置项目时间(int 索引, String 时间);

    @SimpleFunction
    String 取项目头像(int 索引);

    @SimpleFunction
    void 置项目头像(int 索引, String 头像);

    @SimpleFunction
    String 取项目昵称(int 索引);

    @SimpleFunction
    void 置项目昵称(int 索引, String 昵称);

    @SimpleFunction
    String 取项目消息(int 索引);

    @SimpleFunction
    void 置项目消息(int 索引, String 消息);

    @SimpleFunction
    String 取项目气泡(int 索引);

    @SimpleFunction
    void 置项目气泡(int 索引, String 气泡);

    @SimpleFunction
    int 取项目方向(int 索引);

    @SimpleFunction
    void 置项目方向(int 索引, int 方向);

    @SimpleFunction
    String 取项目标记(int 索引);

    @SimpleFunction
    void 置项目标记(int 索引, String 标记);

    /** 四个参数依次为加载中、地址为空、加载失败时显示的图片资源索引，和图片圆角弧度。 */
    @SimpleFunction
    void 初始化下载引擎(int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引, int 加载失败时显示的图片资源索引, int 图片圆角弧度);

    @SimpleFunction
    void 清空下载缓存();

    @SimpleEvent
    void 表项被单击(int 索引);

    @SimpleEvent
    void 表项被长按(int 索引);

    /**
     * Reports the scroll position as three numbers: the index of the first visible item, how many
     * items are visible, and the total item count.
     */
    @SimpleEvent
    void 表项被滚动(int 第一项的索引, int 可见项的个数, int 总共的项数);

    @SimpleEvent
    void 滚动到顶部();

    @SimpleEvent
    void 滚动到底部();

    @SimpleEvent
    void 头像被单击(int 索引);

    @SimpleEvent
    void 气泡被单击(int 索引);

    @SimpleEvent
    void 头像被长按(int 索引);

    @SimpleEvent
    void 气泡被长按(int 索引);

    @SimpleProperty
    float 时间字体大小();

    /**
     * Setters for sizes and colours carry their designer default in the initializer, for example 6
     * here and 9 for the message font size.
     */
    @SimpleProperty(type = "simple.single", initializer = "6")
    void 时间字体大小(float 大小);

    @SimpleProperty
    int 时间字体颜色();

    @SimpleProperty(type = "simple.color", initializer = "-1")
    void 时间字体颜色(int 颜色);

    @SimpleProperty
    int 时间背景颜色();

    @SimpleProperty(type = "simple.color", initializer = "1690222270")
    void 时间背景颜色(int 颜色);

    @SimpleProperty
    float 昵称字体大小();

    @SimpleProperty(type = "simple.single", initializer = "6")
    void 昵称字体大小(float 大小);

    @SimpleProperty
    int 昵称字体颜色();

    @SimpleProperty(type = "simple.color", initializer = "-7566708")
    void 昵称字体颜色(int 颜色);

    @SimpleProperty
    float 消息字体大小();

    @SimpleProperty(type = "simple.single", initializer = "9")
    void 消息字体大小(float 大小);

    @SimpleProperty
    int 消息字体颜色();

    @SimpleProperty(type = "simple.color", initializer = "-16777216")
    void 消息字体颜色(int 颜色);

    @SimpleProperty
    String 背景图片();

    @SimpleProperty(type = "simple.asset", initializer = "\"\"")
    void 背景图片(String 背景的图片资源);

    @SimpleProperty
    int 背景图片2();

    /**
     * Unlike 背景图片, which takes an asset name string, this setter takes an int, and its annotation
     * gives no designer type or initial value.
     */
    @SimpleProperty
    void 背景图片2(int 背景的图片资源);

    @SimpleProperty
    boolean 使用超文本();

    /**
     * Both boolean switches, this one and 气泡宽度最大化, start as False in the designer.
     */
    @SimpleProperty(type = "simple.boolean", initializer = "False")
    void 使用超文本(boolean 是否使用);

    @SimpleProperty
    boolean 气泡宽度最大化();

    @SimpleProperty(type = "simple.boolean", initializer = "False")
    void 气泡宽度最大化(boolean 最大化);
}
