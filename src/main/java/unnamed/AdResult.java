package unnamed;

/** A value kept for later loads. */
public final class AdResult {
    public final Object value;

    public AdResult(Object value) {
        this.value = value;
    }
}
