package unnamed;

/** Maps the scale ordinal (fill, fit) to its branch. */
public final class ScaleWhenMappings {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};

    private ScaleWhenMappings() {
    }
}
