/*
 * Robolectric tests of three runtime pieces. The first checks that events reach only the handler
 * registered for a component. The second checks that ViewComponent creates its view once and
 * places it under the activity's content. The third checks that mainActivity calls its lifecycle
 * listeners in order.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.events.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Test
    public void eventsReachOnlyTheRegisteredHandler() {
        mainActivity activity = TestSupport.start();
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
        // Fired before recording starts, so it must not appear in the list.
        listener.被单击(3);
        List<String> events = TestSupport.record(listener);
        listener.被单击(4);
        listener.被长按(5);
        // A second instance with no handler; its event must not reach the first one's list.
        EventDispatcher.dispatchEvent(new u4e8bu4ef6u76d1u542cu5668Impl(activity), "被单击", 6);
        // Expected entries are the event name with its arguments in brackets.
        assertEquals(List.of("被单击[4]", "被长按[5]"), events);
    }

    @Test
    public void getViewCreatesTheViewOnceOnTheActivity() {
        mainActivity activity = TestSupport.start();
        int[] created = {0};
        ViewComponent component = new ViewComponent(activity) {
            // An instance field of the anonymous class is set only after ViewComponent's
            // constructor returns.
            private final String text = "field";

            @Override
            protected View createView() {
                created[0]++;
                TextView view = new TextView(activity);
                view.setText(text);
                return view;
            }
        };
        View view = component.getView();
        assertSame(view, component.getView());
        assertEquals(1, created[0]);
        // Seeing "field" proves createView ran after construction, not from the superclass
        // constructor.
        assertEquals("field", ((TextView) view).getText().toString());
        // The view sits inside a parent that is itself a child of the content view.
        assertSame(activity.findViewById(android.R.id.content), ((View) view.getParent()).getParent());
        assertSame(activity, mainActivity.getContext());
    }

    @Test
    public void lifecycleListenersAreCalledByMainActivity() {
        ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
        mainActivity activity = controller.get();
        List<String> calls = new ArrayList<>();
        activity.addOnPauseListener(() -> calls.add("pause"));
        activity.addOnResumeListener(() -> calls.add("resume"));
        activity.addOnNewIntentListener(intent -> calls.add("intent " + intent.getAction()));
        activity.addOnActivityResultListener((request, result, data) -> calls.add("result " + request + " " + result));
        activity.addOnDestroyListener(() -> calls.add("destroy"));
        controller.pause().resume().newIntent(new Intent("A"));
        Intent request = new Intent("B");
        activity.startActivityForResult(request, 7);
        // Delivers result code 2 for the request started with code 7.
        Shadows.shadowOf(activity).receiveResult(request, 2, null);
        controller.pause().stop().destroy();
        // Stop has no listener, so the final pause, stop and destroy add only "pause" and
        // "destroy".
        assertEquals(List.of("pause", "resume", "intent A", "result 7 2", "pause", "destroy"), calls);
    }
}
