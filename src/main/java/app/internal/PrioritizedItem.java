package app.internal;

import java.util.ArrayList;

/**
 * A dispatcher in the priority queue. Its descriptor gives its priority and timestamp the time it
 * was made; the requests that it takes wait in its outbox, in order.
 */
public final class PrioritizedItem implements ActionDispatcher {
    public final Descriptor descriptor;
    public final Long timestamp;
    public final ArrayList<TaskRequest> outbox = new ArrayList<>();

    public PrioritizedItem(int priority, long timestamp) {
        this.descriptor = new Descriptor(priority);
        this.timestamp = timestamp;
    }

    @Override
    public final void dispatch(Object payload, Object params, DispatchPolicy policy, long timestamp) {
        synchronized(this.outbox) {
            this.outbox.add(new TaskRequest(payload, params));
        }
    }

    public static final class Descriptor {
        public final int priority;

        public Descriptor(int priority) {
            this.priority = priority;
        }
    }
}
