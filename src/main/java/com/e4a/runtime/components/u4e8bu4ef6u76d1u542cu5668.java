package com.e4a.runtime.components;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;

/**
 * 事件监听器: components bound to it hand on their click and long press with their index.
 */
@SimpleComponent
@SimpleObject
public interface u4e8bu4ef6u76d1u542cu5668 extends Component {
    /**
     * Delivered through EventDispatcher to the handler registered on the listener instance.
     */
    @SimpleEvent
    void 被单击(int 索引);

    @SimpleEvent
    void 被长按(int 索引);
}
