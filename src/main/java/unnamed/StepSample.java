/*
 * Represents a step sample as a one-column row holding its timestamp, widened to double, and as
 * bracketed text.
 */
package unnamed;

/** One detected step. */
public final class StepSample extends BufferSample {

    @Override
    public Double[] toRow() {
        return new Double[]{(double) timestamp};
    }

    @Override
    public String toString() {
        return "[step, time=" + timestamp + "]";
    }
}
