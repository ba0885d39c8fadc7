package unnamed;

/** A waterfall's failure: code 3 means that no source gave a result. */
public final class QueueError extends Exception {
    public final int code;

    public QueueError(int code, String tag) {
        super("Waterfall " + tag + " failed with code " + code);
        this.code = code;
    }
}
