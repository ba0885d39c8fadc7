package unnamed;

/** The banner's colours: background and text (ARGB; null means the default). */
public final class ColorPalette {
    public final Integer background;
    public final Integer text;

    public ColorPalette(Integer background, Integer text) {
        this.background = background;
        this.text = text;
    }
}
