/*
 * Compares, hashes and prints a theme by its font sizes, reporting the default and bold platform
 * typefaces alongside them.
 */
package unnamed

import android.graphics.Typeface

// The fonts are always the platform defaults; only the sizes vary.
class UCFontTheme(
    val sizes: FontSizes,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UCFontTheme) return false

        return sizes == other.sizes
    }

    override fun hashCode(): Int {
        // The default typefaces add the same amount for every instance, so equal sizes still give
        // equal hashes.
        var result = Typeface.DEFAULT.hashCode()
        result = 31 * result + Typeface.DEFAULT_BOLD.hashCode()
        result = 31 * result + sizes.hashCode()
        return result
    }

    override fun toString(): String =
        "UCFontTheme(" +
            "font=" + Typeface.DEFAULT + ", " +
            "fontBold=" + Typeface.DEFAULT_BOLD + ", " +
            "sizes=" + sizes +
            ")"

    companion object
}
