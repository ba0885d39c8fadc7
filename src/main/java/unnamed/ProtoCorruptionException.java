package unnamed;

/** A store's file that holds no valid message. */
public class ProtoCorruptionException extends RuntimeException {
    public ProtoCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
