/*
 * An immutable value of three sp sizes. equals compares all three ints, and hashCode agrees with
 * it through Objects.hash, so instances work as map keys. toString lists the fields by name.
 */
package unnamed;

import java.util.Objects;

/** Text sizes of a consent-banner font theme, in sp. */
public final class FontSizes {
    public final int title;
    public final int body;
    public final int small;

    public FontSizes(int title, int body, int small) {
        this.title = title;
        this.body = body;
        this.small = small;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof FontSizes)) {
            return false;
        }
        FontSizes that = (FontSizes) other;
        return title == that.title && body == that.body && small == that.small;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, body, small);
    }

    @Override
    public String toString() {
        return "FontSizes(title=" + title + ", body=" + body + ", small=" + small + ")";
    }
}
