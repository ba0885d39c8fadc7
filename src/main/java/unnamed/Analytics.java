package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The consent SDK's UI analytics: the events tracked, in order. */
public final class Analytics {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void track(String event) {
        events.add(event);
    }
}
