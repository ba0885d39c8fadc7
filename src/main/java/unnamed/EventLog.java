package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A log of named events with the time each was recorded. */
public class EventLog {
    public final List<String> events = new ArrayList<>();
    /** The SDK log's channels, by level and by where a failure came from (plain, local, service). */
    public final LogChannel debug = new LogChannel("debug", android.util.Log.DEBUG);
    public final LogChannel info = new LogChannel("info", android.util.Log.INFO);
    public final LogChannel verbose = new LogChannel("verbose", android.util.Log.VERBOSE);
    public final LogChannel error = new LogChannel("error", android.util.Log.ERROR);
    public final LogChannel localError = new LogChannel("localError", android.util.Log.ERROR);
    public final LogChannel serviceError = new LogChannel("serviceError", android.util.Log.ERROR);
    public final LogChannel warning = new LogChannel("warning", android.util.Log.WARN);
    public final LogChannel localWarning = new LogChannel("localWarning", android.util.Log.WARN);
    public final LogChannel serviceWarning = new LogChannel("serviceWarning", android.util.Log.WARN);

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
