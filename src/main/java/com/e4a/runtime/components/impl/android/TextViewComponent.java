package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.ComponentContainer;

/** A view component that shows or edits text. */
public abstract class TextViewComponent extends ViewComponent {
    protected TextViewComponent(ComponentContainer container) {
        super(container);
    }

    /**
     * If the view does not exist yet, it is created and added first.
     */
    public void 获取焦点() {
        getView().requestFocus();
    }
}
