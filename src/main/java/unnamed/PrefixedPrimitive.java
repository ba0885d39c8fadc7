package unnamed;

/** A primitive paired with the key bytes it was made for and their length. */
public final class PrefixedPrimitive implements Primitive {
    public final KeyBytes keyBytes;
    public final int length;
    public final Primitive primitive;

    public PrefixedPrimitive(KeyBytes keyBytes, int length, Primitive primitive) {
        this.keyBytes = keyBytes;
        this.length = length;
        this.primitive = primitive;
    }
}
