/*
 * Receives a typeface to apply; what applying means is left to implementers.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontApplier {
    void applyFont(Typeface typeface);
}
