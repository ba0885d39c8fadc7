package io.bidmachine;

import android.content.Context;

/**
 * The source of an init request's ids: the app's context.
 */
public final class b2 {
    public final Context a;

    public b2(Context a) {
        this.a = a.getApplicationContext();
    }
}
