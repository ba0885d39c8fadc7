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
}
