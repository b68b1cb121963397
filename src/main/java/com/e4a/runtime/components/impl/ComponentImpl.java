package com.e4a.runtime.components.impl;

import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.ComponentContainer;

/** Base of every component; the container is the one it was created with. */
public abstract class ComponentImpl implements Component {
    protected final ComponentContainer container;

    /**
     * The container is fixed for the component's life.
     */
    protected ComponentImpl(ComponentContainer container) {
        this.container = container;
    }
}
