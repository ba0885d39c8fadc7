package unnamed;

/** A message that misses required fields. */
public class UninitializedProtoException extends RuntimeException {
    public UninitializedProtoException() {
        super("Message was missing required fields.");
    }
}
