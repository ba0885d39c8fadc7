package unnamed;

/** A button as the settings describe it: its type and label. */
public final class ButtonSpec {
    public final ButtonType type;
    public final String label;

    public ButtonSpec(ButtonType type, String label) {
        this.type = type;
        this.label = label;
    }
}
