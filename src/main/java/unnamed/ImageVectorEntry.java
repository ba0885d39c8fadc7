package unnamed;

/** A cached image vector with the configuration changes that invalidate it (b). */
public final class ImageVectorEntry {
    public final Object a;
    public final int b;

    public ImageVectorEntry(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
