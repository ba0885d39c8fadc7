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

    /** Index of a generated message's method code, held 1-based. */
    public static int toIndex(int code) {
        return code - 1;
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }

    /** The error for a message that is not of the schema's type. */
    public static ClassCastException castFailure(Object message) {
        return new ClassCastException(String.valueOf(message));
    }

    /** Adds three sizes to a running total. */
    public static int combine(int first, int second, int third, int total) {
        return first + second + third + total;
    }
}
