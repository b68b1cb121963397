/*
 * Raises 被单击 and 被长按 with the given index through EventDispatcher. Each event goes to the handler
 * registered for this instance, and nothing happens when there is none.
 */
package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;

public class u4e8bu4ef6u76d1u542cu5668Impl extends ComponentImpl implements u4e8bu4ef6u76d1u542cu5668 {
    public u4e8bu4ef6u76d1u542cu5668Impl(ComponentContainer container) {
        super(container);
    }

    public void 被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "被单击", 索引);
    }

    public void 被长按(int 索引) {
        EventDispatcher.dispatchEvent(this, "被长按", 索引);
    }
}
