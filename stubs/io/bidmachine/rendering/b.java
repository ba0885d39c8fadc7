// Stand-in for the ad SDK's renderer of a context: holds the context that it renders in.
package io.bidmachine.rendering;

import android.content.Context;

public final class b {
    public final Context context;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }
}
