package unnamed;

/** Turns a value (or a failure) into the future of the next step. */
public interface AsyncStep {
    AdFuture apply(Object input) throws Exception;
}
