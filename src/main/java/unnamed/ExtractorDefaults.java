package unnamed;

/** The flags that extractors are created with when nothing sets them. */
public final class ExtractorDefaults {
    public static final int FLAGS = 0;
}
