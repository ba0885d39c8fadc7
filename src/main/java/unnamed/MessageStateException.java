package unnamed;

/** A message was built without all of its required fields; kind tells the cases apart. */
public final class MessageStateException extends RuntimeException {
    public final int kind;

    public MessageStateException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
