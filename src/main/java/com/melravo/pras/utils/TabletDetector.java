package com.melravo.pras.utils;

import android.content.Context;

import com.melravo.pras.sdk.R;

public final class TabletDetector {
    private TabletDetector() {
    }

    /**
     * The resources decide: is_tablet is true on screens of 600dp and wider.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
