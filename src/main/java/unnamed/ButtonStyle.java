package unnamed;

/** The colours that buttons are drawn in. */
public final class ButtonStyle {
    public final int background;
    public final int text;

    public ButtonStyle(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
