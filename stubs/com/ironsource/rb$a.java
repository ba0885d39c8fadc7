// Stand-in for an IronSource SDK internal (minified name): reports an init failure.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public final class rb$a {
    public static void c(LevelPlayInitListener listener, e5 error, ne result) {
        listener.onInitFailed(error);
    }
}
