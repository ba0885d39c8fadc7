package unnamed;

/** Bytes that are no valid message. */
public class InvalidProtocolException extends RuntimeException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
