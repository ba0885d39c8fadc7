// Stand-in for IronSource's LevelPlay initializer (minified name). The mediation SDK is not rebuilt:
// an init request with an app key succeeds, one without fails.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class rb {
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        if (request.appKey == null || request.appKey.isEmpty()) {
            listener.onInitFailed(new e5());
        } else {
            listener.onInitSuccess(new ne());
        }
    }

    public static void e(ne result, LevelPlayInitListener listener, ne configuration) {
        listener.onInitSuccess(configuration);
    }
}
