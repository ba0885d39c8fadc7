package unnamed;

/** A group of event handlers that receive the same events. */
public final class HandlerGroup {
    public final EventHandler[] handlers;

    public HandlerGroup(EventHandler... handlers) {
        this.handlers = handlers;
    }
}
