package com.e4a.runtime.components.impl.android;

import android.view.View;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.ComponentImpl;

/**
 * A component with a view. The view is created on first use, after the subclass's fields are
 * initialized, and put on the container.
 */
public abstract class ViewComponent extends ComponentImpl implements VisibleComponent {
    private View view;

    protected ViewComponent(ComponentContainer container) {
        super(container);
    }

    /**
     * Called at most once, from getView.
     */
    protected abstract View createView();

    /**
     * Any call, including a setter's, creates the view and adds it to the container. This happens
     * only on the first call.
     */
    public View getView() {
        if (view == null) {
            view = createView();
            container.addView(view);
        }
        return view;
    }
}
