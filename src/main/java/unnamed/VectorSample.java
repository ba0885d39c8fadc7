/*
 * A timestamped three-axis reading that turns into a row of doubles or a bracketed text.
 */
package unnamed;

/** One reading of a three-axis sensor. */
public final class VectorSample extends BufferSample {

    public float x;
    public float y;
    public float z;

    @Override
    public Double[] toRow() {
        // The row order is timestamp, x, y, z.
        return new Double[]{(double) timestamp, (double) x, (double) y, (double) z};
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + ", time=" + timestamp + "]";
    }
}
