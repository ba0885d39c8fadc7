package unnamed;

import java.util.Set;

/** A set of listeners that each dispatched call reaches in turn. */
public class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(AppEventCall call) {
        for (Object listener : listeners) {
            call.deliverTo(listener);
        }
    }
}
