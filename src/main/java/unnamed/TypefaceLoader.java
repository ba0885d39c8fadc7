package unnamed;

import android.graphics.Typeface;

/** Gives the platform typeface for a weight and style (0 normal, 1 italic). */
public interface TypefaceLoader {
    Typeface createTypeface(FontWeightSpec weight, int style);

    Typeface loadFamilyTypeface(FontFamilySpec family, FontWeightSpec weight, int style);
}
