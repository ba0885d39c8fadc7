package unnamed;

/** The banner as a sheet at the bottom of the screen. */
public final class BottomSheetMode extends PresentationMode {
    public static final BottomSheetMode INSTANCE = new BottomSheetMode();

    private BottomSheetMode() {
    }
}
