package unnamed;

/** One reading of a one-value sensor, or the battery level in percent. */
public final class ScalarSample extends BufferSample {

    public float value;

    @Override
    public Double[] toRow() {
        return new Double[]{(double) timestamp, (double) value};
    }

    @Override
    public String toString() {
        return "[" + value + ", time=" + timestamp + "]";
    }
}
