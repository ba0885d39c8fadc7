package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The shared set of tracked keys; PlatformBridge.removeEntry takes a key out of it. */
public final class TrackedEntries {
    public static final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(OrderedEntrySet.EMPTY);

    /** Adds key last, retrying until the new set is published. */
    public static void add(TrackedKey key) {
        while (true) {
            OrderedEntrySet current = (OrderedEntrySet) state.getValue();
            OrderedEntrySet updated = current.add(key);
            if (updated == current || state.compareAndSet(current, updated)) {
                return;
            }
        }
    }
}
