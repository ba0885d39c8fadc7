package unnamed;

/** An appearance's colours: the status bar colour and the content palette. */
public final class ColorSet {
    public final Integer statusBarColor;
    public final ColorPalette palette;

    public ColorSet(Integer statusBarColor, ColorPalette palette) {
        this.statusBarColor = statusBarColor;
        this.palette = palette;
    }
}
