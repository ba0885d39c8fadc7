package unnamed;

/** A service connection that could not be made; the code says why. */
public class ConnectionException extends Exception {
    public final int errorCode;

    public ConnectionException(int errorCode) {
        super("Connection failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
