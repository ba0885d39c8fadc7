/*
 * An immutable pair of a stream time and a byte offset with value equality, so equal points match
 * in sets and maps.
 */
package unnamed;

/** A time in microseconds and the byte position where it starts. */
public final class SeekPoint {
    public static final SeekPoint ZERO = new SeekPoint(0, 0);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SeekPoint)) {
            return false;
        }
        SeekPoint that = (SeekPoint) other;
        return timeUs == that.timeUs && position == that.position;
    }

    @Override
    public int hashCode() {
        // Example: timeUs 2 and position 5 give 31*2+5 = 67; points that are equal by both fields
        // always hash alike.
        return 31 * Long.hashCode(timeUs) + Long.hashCode(position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
