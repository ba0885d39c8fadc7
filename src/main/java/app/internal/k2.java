package app.internal;

import java.util.ArrayList;

/**
 * The handler of the SDK's internal events: each kind that reaches it is kept, in order of arrival,
 * for the SDK to act on.
 */
public final class k2 {
    public final ArrayList<Object> received = new ArrayList<>();

    public static void a(k2 handler, je event) {
        handler.receive(event);
    }

    public static void a(k2 handler, we event) {
        handler.receive(event);
    }

    public static void a(k2 handler, af event) {
        handler.receive(event);
    }

    public static void a(k2 handler, g6 event) {
        handler.receive(event);
    }

    public static void a(k2 handler, eb event) {
        handler.receive(event);
    }

    private void receive(Object event) {
        synchronized(this.received) {
            this.received.add(event);
        }
    }
}
