// Stand-in for the Braze SDK's entry point (a sign-in/engagement service that is not rebuilt).
package com.braze;

import android.content.Context;

public class Braze {

    private static volatile boolean sdkDisabled;

    /** Turns the SDK off for the app; it stays off until enabled again. */
    public static void disableSdk(Context context) {
        sdkDisabled = true;
    }

    public static boolean isDisabled() {
        return sdkDisabled;
    }
}
