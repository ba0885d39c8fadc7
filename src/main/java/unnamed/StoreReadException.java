package unnamed;

/** The stored bytes of a data store could not be read as data. */
public final class StoreReadException extends RuntimeException {
    public StoreReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
