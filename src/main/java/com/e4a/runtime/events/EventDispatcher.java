package com.e4a.runtime.events;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;

import com.e4a.runtime.components.Component;

/** Hands each event of a component to the handler the program registered for it. */
public final class EventDispatcher {
    /**
     * Weak keys let a component that is no longer referenced elsewhere drop its handler. Lookup
     * uses the component's equals and hashCode.
     */
    private static final Map<Component, BiConsumer<String, Object[]>> handlers = new WeakHashMap<>();

    private EventDispatcher() {
    }

    /** The handler receives the event's name and arguments; null removes it. */
    public static synchronized void registerEventHandler(Component component, BiConsumer<String, Object[]> handler) {
        handlers.put(component, handler);
    }

    /** Runs the component's handler on the calling thread; without one nothing happens. */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        BiConsumer<String, Object[]> handler;
        // The handler is looked up under the lock but run outside it, so a slow handler does not
        // block other threads.
        synchronized (EventDispatcher.class) {
            handler = handlers.get(component);
        }
        if (handler != null) {
            handler.accept(eventName, args);
        }
    }
}
