/*
 * Declares a visible picture-box component: a display-mode property with initializer 1, an image
 * property set from an asset name with an empty default, and a second image form taking a resource
 * ID. It also has loaders for byte arrays and for large files shown at an x and y offset, an index
 * getter and setter, and listener binding. Touch events cover click, long press, press, release,
 * move with old and new coordinates, and gesture codes.
 */
package com.e4a.runtime.components.impl.android.n4;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

/**
 * Each property has a getter and a same-named setter; only the 显示方式 and 图像 setters carry type and
 * initializer attributes.
 */
@SimpleComponent
@SimpleObject
public interface u56feu7247u6846 extends VisibleComponent {

    //显示方式
    @SimpleProperty()
    int 显示方式();

    //显示方式
    @SimpleProperty( type = "simple.integer", initializer = "1" )
    void 显示方式( int 显示方式 );

    //图像
    @SimpleProperty()
    String 图像();

    //图像
    @SimpleProperty( type = "simple.asset", initializer = "\"\"" )
    void 图像( String 图像 );

    //图像2
    @SimpleProperty()
    int 图像2();

    //图像2
    @SimpleProperty()
    void 图像2( int 图像_ID );

    // 载入字节图片
    @SimpleFunction
    void 载入字节图片( byte[] 二进制图片 );

    // 载入超大图片
    @SimpleFunction
    void 载入超大图片( String 文件绝对路径, int x偏移, int y偏移 );

    //置组件索引
    @SimpleFunction
    void 置组件索引( int i );

    //取组件索引
    @SimpleFunction
    int 取组件索引();

    //绑定事件
    @SimpleFunction
    void 绑定事件( u4e8bu4ef6u76d1u542cu5668 listener );

    //被单击
    @SimpleEvent
    void 被单击( );

    //被长按
    @SimpleEvent
    void 被长按( );

    //被按下
    @SimpleEvent
    void 被按下( int x, int y );

    //被弹起
    @SimpleEvent
    void 被弹起( int x, int y );

    //被移动
    @SimpleEvent
    void 被移动( int 旧x, int 旧y, int 新x, int 新y );


    //触摸手势
    @SimpleEvent
    void 触摸手势( int 手势代码 );

}
