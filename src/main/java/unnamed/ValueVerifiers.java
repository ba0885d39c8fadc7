package unnamed;

/** Checks which numbers an enum field of a message accepts. */
public final class ValueVerifiers {
    private ValueVerifiers() {
    }

    /** The verifier of a message's number field; its schema names no values, so any number passes. */
    public static final java.util.function.IntPredicate verifier = number -> true;

    /** The verifier of a message's state field; its schema is blank too, so any number passes. */
    public static final java.util.function.IntPredicate stateVerifier = number -> true;
}
