package unnamed;

/** A button ready to show: its type, label and colours. */
public final class ButtonSettings {
    public final ButtonType type;
    public final String label;
    public final ButtonStyle style;

    public ButtonSettings(ButtonType type, String label, ButtonStyle style) {
        this.type = type;
        this.label = label;
        this.style = style;
    }

    public static ButtonSettings create(ButtonSpec spec, ButtonStyle style) {
        return new ButtonSettings(spec.type, spec.label, style);
    }
}
