/*
 * Wraps a TextView. updateTypeface reports whether the typeface changed, and recalculate then asks
 * for a new layout.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Lays out a text view again when its typeface changes. */
public final class TextLayoutHelper {
    public final TextView view;

    public TextLayoutHelper(TextView view) {
        this.view = view;
    }

    public boolean updateTypeface(Typeface typeface) {
        // This compares references, so passing the same Typeface object returns false and changes
        // nothing.
        if (typeface == view.getTypeface()) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    public void recalculate(boolean force) {
        // Unless forced, no layout is requested while the view is already laying out.
        if (force || !view.isInLayout()) {
            view.requestLayout();
        }
    }
}
