/*
 * Copies the four sides of an androidx Insets into a new InsetsValues, in left, top, right, bottom
 * order.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** Turns androidx Insets into InsetsValues. */
public final class InsetsConversions {
    public static InsetsValues toInsetsValues(Insets insets) {
        return new InsetsValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
