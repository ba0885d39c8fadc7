/*
 * Holds one ThemeSettings in a final field that is set once at construction.
 */
package unnamed;

public final class DialogSettings {
    public final ThemeSettings theme;

    public DialogSettings(ThemeSettings theme) {
        this.theme = theme;
    }
}
