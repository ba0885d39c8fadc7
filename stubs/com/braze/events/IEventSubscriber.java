// Stand-in for Braze's event subscriber interface (Braze SDK, not served by a registry).
package com.braze.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
