package unnamed;

/** Unit conversions of the consent UI. */
public final class FontProvider {
    private FontProvider() {
    }

    /** The dp value in pixels at the density. */
    public static float toPx(Density density, Number dp) {
        return dp.floatValue() * density.density;
    }
}
