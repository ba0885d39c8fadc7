package unnamed;

/** The screen resolution at a moment. */
public final class MetadataCopy extends BufferSample {

    public int width;
    public int height;

    @Override
    public Double[] toRow() {
        return new Double[]{(double) timestamp, (double) width, (double) height};
    }
}
