package unnamed;

/** The banner over the whole screen. */
public final class FullScreenMode extends PresentationMode {
    public static final FullScreenMode INSTANCE = new FullScreenMode();

    private FullScreenMode() {
    }
}
