/*
 * Gives every test below a started activity and a way to capture events: the activity is built and
 * run through create, start and resume before it is returned, and a component's events are
 * recorded only from the moment it is registered.
 */
package com.e4a.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.events.EventDispatcher;

/** Starts mainActivity and records a component's events as "name[args]". */
public final class TestSupport {
    private TestSupport() {
    }

    public static mainActivity start() {
        return Robolectric.buildActivity(mainActivity.class).setup().get();
    }

    public static List<String> record(Component component) {
        List<String> events = new ArrayList<>();
        // deepToString prints nested arrays as well, so an args array of 1 and true becomes
        // "name[1, true]", and an event without arguments becomes "name[]".
        EventDispatcher.registerEventHandler(component, (name, args) -> events.add(name + Arrays.deepToString(args)));
        return events;
    }
}
