/*
 * Subclasses expose windows and periods by index, filling an object the caller passes, and a
 * period can also be looked up by its uid.
 */
package unnamed;

/** A media structure of windows and periods. */
public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int index, TimelineWindow window, long positionUs);

    public abstract int getPeriodCount();

    public abstract TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int index);
}
