package unnamed;

/** A period of a MediaTimeline. */
public class TimelinePeriod {
}
