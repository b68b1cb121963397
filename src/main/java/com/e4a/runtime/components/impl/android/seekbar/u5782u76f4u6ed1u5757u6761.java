/*
 * Declares a slider component: position and maximum as integer properties that start at 0 and 100,
 * setters for thumb and progress images given as int ids, and events for position changes and for
 * drags starting and stopping.
 */
package com.e4a.runtime.components.impl.android.seekbar;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * The two image properties have setters only, so they cannot be read back.
 */
@SimpleComponent
@SimpleObject
public interface u5782u76f4u6ed1u5757u6761 extends VisibleComponent {


  /**
   * 位置
   */
  @SimpleProperty(type  = "simple.integer", initializer  = "0")
  void 位置(int 数值);
  /**
   * 最大位置
   */
  @SimpleProperty(type  = "simple.integer", initializer  = "100")
  void 最大位置(int 数值);
  /**
   * 位置
   */
  @SimpleProperty()
  int 位置();
  /**
   * 最大位置
   */
  @SimpleProperty()
  int 最大位置();
  /**
   * 滑块图片
   */
  @SimpleProperty()
  void 滑块图片(int 图片);
  /**
   * 进度图片
   */
  @SimpleProperty()
  void 进度图片(int 图片);



  /**
   * 位置被改变
   */
  @SimpleEvent
  void 位置被改变(int 进度);
  /**
   * 开始拖动
   */
  @SimpleEvent
  void 开始拖动();
  /**
   * 停止拖动
   */
  @SimpleEvent
  void 停止拖动();
}
