package unnamed;

/** The when-mapping of DialogPosition: each position's ordinal gives its branch number (1 bottom, 2 centre). */
public final class DialogPositionMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[DialogPosition.values().length];

    static {
        $EnumSwitchMapping$0[DialogPosition.BOTTOM.ordinal()] = 1;
        $EnumSwitchMapping$0[DialogPosition.CENTER.ordinal()] = 2;
    }

    private DialogPositionMapping() {
    }
}
