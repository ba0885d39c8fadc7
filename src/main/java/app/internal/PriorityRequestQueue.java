package app.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.PriorityQueue;

public final class PriorityRequestQueue {
    public static final Comparator COMPARATOR;
    public final PriorityQueue queue;

    static {
        COMPARATOR = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return PriorityRequestQueue.compareByPriority(((ActionDispatcher)first), ((ActionDispatcher)second));
            }
        };
    }

    public PriorityRequestQueue(ArrayList list) {
        // A null list fails here with NullPointerException before any queue is built.
        list.getClass();
        // 12 is only the starting capacity. The queue grows as the list is added.
        this.queue = new PriorityQueue(12, PriorityRequestQueue.COMPARATOR);
        this.queue.addAll(list);
    }

    // Higher priority first; equal priorities fall back to the timestamp order
    public static final int compareByPriority(ActionDispatcher first, ActionDispatcher second) {
        first.getClass();
        second.getClass();
        // Both arguments must be PrioritizedItem, or the cast throws ClassCastException.
        PrioritizedItem firstItem = (PrioritizedItem)first;
        int firstPriority = firstItem.descriptor.priority;
        PrioritizedItem secondItem = (PrioritizedItem)second;
        int secondPriority = secondItem.descriptor.priority;
        // For example, priorities 5 and 3 give -1, so the item with priority 5 is polled first.
        if(firstPriority > secondPriority) {
            return -1;
        }
        if(firstPriority < secondPriority) {
            return 1;
        }
        return firstItem.timestamp.compareTo(secondItem.timestamp);
    }
}
