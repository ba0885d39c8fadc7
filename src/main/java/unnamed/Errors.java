package unnamed;

public final class Errors {
    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
