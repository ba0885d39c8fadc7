package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A log of named events with the time each was recorded. */
public class EventLog {
    public final List<String> events = new ArrayList<>();

    public synchronized void record(long timeMillis, String name) {
        events.add(name + "@" + timeMillis);
    }

    /** Where the log's ping entries are sent; set by the SDK that owns the log. */
    public ReportingService reporting;

    /** A new entry of ping parameters, sent through the log's reporting service. */
    public TaggedHolder newEntry() {
        return new TaggedHolder(reporting);
    }
}
