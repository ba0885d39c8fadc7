package io.bidmachine.util;

import android.os.Build;

/**
 * The platform's API level, read once.
 */
public final class m {
    public static final int a = Build.VERSION.SDK_INT;

    private m() {
    }
}
