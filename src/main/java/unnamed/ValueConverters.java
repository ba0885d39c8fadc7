package unnamed;

/** The shared value converters. */
public final class ValueConverters {
    public static final ValueConverter FLOAT = new ValueConverter() {};

    private ValueConverters() {}
}
