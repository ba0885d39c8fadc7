package unnamed;

/** Holds one value for a supplier to hand out. */
public final class ResultHolder {
    public Object value;
}
