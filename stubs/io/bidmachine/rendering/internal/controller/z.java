// Stand-in for the rendering SDK's controller state (io.bidmachine.rendering.internal.controller.z).
package io.bidmachine.rendering.internal.controller;

import unnamed.MutableValue;

/** A rendering controller's state: its context (a), its listener (f) and its current options (g);
 * its ad elements by name, and the errors of the actions asked of them. */
public final class z {
    public final Object a;
    public Object f;
    public final MutableValue g;

    public z(Object context, Object listener, MutableValue options) {
        this.a = context;
        this.f = listener;
        this.g = options;
    }

    public final java.util.Map<String, Object> elements = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The ad element of that name, or null. */
    public Object n(String name) {
        return elements.get(name);
    }

    /** Reports an action on an element that is missing. */
    public static void g(z controller, String action, String name) {
        controller.errors.add(action + ": no element " + name);
    }

    /** Reports an action on an element that is not of the type that it needs. */
    public static void h(z controller, String action, String name, String type) {
        controller.errors.add(action + ": " + name + " is not a " + type);
    }
}
