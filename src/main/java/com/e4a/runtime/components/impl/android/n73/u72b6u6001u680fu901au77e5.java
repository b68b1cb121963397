package com.e4a.runtime.components.impl.android.n73;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 在状态栏创建通知
 */
@SimpleComponent
@SimpleObject
public interface u72b6u6001u680fu901au77e5 extends Component {

    /**
     * 显示指定编号的状态栏通知
     */
    @SimpleFunction
    void 添加通知(int 请求编号,
              String 描述文本,
              String 标题文本,
              String 详细内容文本,
              int 显示图标编号,
              boolean 是否自动启动APP,
              boolean 是否单击后自动移除);

    /**
     * 添加下载进度状态通知
     */
    @SimpleFunction
    void 添加下载进度通知(int 请求编号,
                  String 部件ID,
                  String 标题文本,
                  int 进度);

    /**
     * 根据通知的编号删除状态栏通知
     */
    @SimpleFunction
    void 删除通知(int 请求编号);

    /**
     * 清除所有状态栏通知
     */
    @SimpleFunction
    void 清空通知();

    /**
     * 状态栏通知被单击时
     */
    @SimpleEvent
    void 通知被单击(int 请求编号);
}
