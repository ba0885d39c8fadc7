/*
 * Holds a status bar color as a boxed Integer, which may be null.
 */
package unnamed;

public final class ThemeSettings {
    public final Integer statusBarColor;

    public ThemeSettings(Integer statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
}
