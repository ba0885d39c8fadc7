package unnamed;

/**
 * Enum codes are the enum's ordinal plus one, with 0 for null.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
