package unnamed;

/** A window of a MediaTimeline. */
public class TimelineWindow {
}
