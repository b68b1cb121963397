/*
 * Hosts the components and relays its lifecycle to them. onCreate stores the activity in a static
 * field for getContext and makes a vertical LinearLayout the content view, and addView stacks each
 * component's view into it, top to bottom. Components register callbacks in five lists, one per
 * lifecycle or result event. Each matching override calls them in the order they were added. The
 * class offers no way to remove a listener.
 */
package com.e4a.runtime.android;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.e4a.runtime.components.ComponentContainer;

/**
 * The start: the launcher activity, whose content holds the components' views, and which calls
 * the listeners components add from its own lifecycle methods.
 */
public class mainActivity extends Activity implements ComponentContainer {
    public interface OnDestroyListener {
        void onDestroy();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnResumeListener {
        void onResume();
    }

    public interface OnNewIntentListener {
        void onNewIntent(Intent intent);
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Set in onCreate and never cleared here, so getContext returns null before the first onCreate
     * and afterwards the most recently created activity.
     */
    private static mainActivity context;
    private LinearLayout layout;
    private final List<OnDestroyListener> destroyListeners = new ArrayList<>();
    private final List<OnPauseListener> pauseListeners = new ArrayList<>();
    private final List<OnResumeListener> resumeListeners = new ArrayList<>();
    private final List<OnNewIntentListener> newIntentListeners = new ArrayList<>();
    private final List<OnActivityResultListener> activityResultListeners = new ArrayList<>();

    public static mainActivity getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public void addView(View view) {
        // layout is null until onCreate has run, so components must not create views before the
        // activity exists.
        layout.addView(view);
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.add(listener);
    }

    public void addOnPauseListener(OnPauseListener listener) {
        pauseListeners.add(listener);
    }

    public void addOnResumeListener(OnResumeListener listener) {
        resumeListeners.add(listener);
    }

    public void addOnNewIntentListener(OnNewIntentListener listener) {
        newIntentListeners.add(listener);
    }

    public void addOnActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Iterates over a copy, so a listener may register another listener during delivery
        // without a ConcurrentModificationException; a listener added this way is first called on
        // the next event.
        for (OnResumeListener listener : new ArrayList<>(resumeListeners)) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        // super runs before the listeners here, as in onResume, while onDestroy calls its
        // listeners first.
        super.onPause();
        for (OnPauseListener listener : new ArrayList<>(pauseListeners)) {
            listener.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners run before super.onDestroy, so they are called before the platform's own
        // destroy handling.
        for (OnDestroyListener listener : new ArrayList<>(destroyListeners)) {
            listener.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent passed on is the new one; getIntent keeps returning the earlier intent unless
        // setIntent is called.
        super.onNewIntent(intent);
        for (OnNewIntentListener listener : new ArrayList<>(newIntentListeners)) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (OnActivityResultListener listener : new ArrayList<>(activityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
