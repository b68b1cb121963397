package com.e4a.runtime.components;

import android.view.View;

/** Holds the views of the components created with it. */
public interface ComponentContainer {
    /**
     * A view component calls this once, the first time its view is asked for.
     */
    void addView(View view);
}
