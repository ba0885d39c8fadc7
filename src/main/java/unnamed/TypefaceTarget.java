package unnamed;

import android.graphics.Typeface;

/** A text whose typeface can change; recalculate lays it out again. */
public interface TypefaceTarget {
    boolean setTypeface(Typeface typeface);

    void recalculate(boolean force);
}
