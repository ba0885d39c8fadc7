package unnamed;

/** Wraps the primitives of a key set into the one primitive that callers use. */
public interface PrimitiveWrapper {
    /** The wrapped primitive of input, whose entries source resolves; null when none is made. */
    Object wrap(PrimitiveSet input, PrimitiveSet source);

    /** The primitive type that is wrapped. */
    Class getInputPrimitiveClass();

    /** The primitive type that the wrapper produces. */
    Class getPrimitiveClass();
}
