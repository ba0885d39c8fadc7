package unnamed;

/** The banner as a popup dialog at a position on the screen. */
public final class DialogMode extends PresentationMode {
    public final DialogPosition position;

    public DialogMode(DialogPosition position) {
        this.position = position;
    }
}
