/*
 * Stand-in for com.event.bus.EventRegistry, a library that no repository this project can reach
 * knows. Its one caller registers a presenter that has no subscriber methods (EventBus itself
 * would refuse such a class), so the registry only keeps the set of registered objects; each
 * object is held once however often it registers.
 */
package com.event.bus;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class EventRegistry {
    private static final EventRegistry DEFAULT = new EventRegistry();
    private final Set<Object> registered = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static EventRegistry getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        registered.add(subscriber);
    }
}
