/*
 * Wraps each app event's name and params in an AppEventCall and passes it to the inherited
 * dispatch while holding this object's lock.
 */
package unnamed;

import java.util.Set;

public final class EventSet extends ListenerSet implements AppEventListener {
    public EventSet(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onAppEvent(String name, String params) {
        dispatch(new AppEventCall(name, params));
    }
}
