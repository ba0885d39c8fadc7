package io.bidmachine.iab.mraid;

import java.util.Locale;

/** The MRAID view states; the creative sees them in lower case. */
public enum MraidViewState {
    LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN;

    public String jsName() {
        return name().toLowerCase(Locale.US);
    }
}
