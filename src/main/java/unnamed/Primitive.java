package unnamed;

/** A cryptographic primitive that a key set builds. */
public interface Primitive {
}
