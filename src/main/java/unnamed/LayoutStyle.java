package unnamed;

/** The banner's default layout style: corner radius (dp) and colours. */
public final class LayoutStyle {
    public final int cornerRadius;
    public final ColorPalette colors;

    public LayoutStyle(int cornerRadius, ColorPalette colors) {
        this.cornerRadius = cornerRadius;
        this.colors = colors;
    }
}
