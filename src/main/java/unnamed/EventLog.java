package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A log of named events with the time each was recorded. */
public class EventLog {
    public final List<String> events = new ArrayList<>();

    public synchronized void record(long timeMillis, String name) {
        events.add(name + "@" + timeMillis);
    }
}
