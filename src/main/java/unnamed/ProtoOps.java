package unnamed;

/**
 * String and enum helpers of the call sites.
 */
public final class ProtoOps {

    private ProtoOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Index of an enum held as its 1-based code. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** Index of a message operation held as its 1-based code. */
    public static int ordinalOf(int code) {
        return code - 1;
    }

    public static int toIndex(int code) {
        return code - 1;
    }

    /** The error of a schema handed an object that is not its message. */
    public static RuntimeException castFailure(Object obj) {
        return new ClassCastException(String.valueOf(obj == null ? null : obj.getClass().getName()));
    }

    public static int combine(int a, int b, int c, int total) {
        return a + b + c + total;
    }
}
