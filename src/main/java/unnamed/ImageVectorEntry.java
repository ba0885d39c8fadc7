package unnamed;

/** A cached image vector with the configuration changes that invalidate it (configFlags). */
public final class ImageVectorEntry {
    public final Object imageVector;
    public final int configFlags;

    public ImageVectorEntry(Object imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }
}
