// Stand-in for IronSource's ads initializer (minified name). The SDK is not rebuilt: an init request
// with an app key succeeds, one without fails.
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public final class N9 {
    public static void c(InitRequest request, Context context, InitListener listener) {
        if (request.appKey == null || request.appKey.isEmpty()) {
            listener.onInitFailed(new e5());
        } else {
            listener.onInitSuccess();
        }
    }

    public static void b(ne result, InitListener listener, ne configuration) {
        listener.onInitSuccess();
    }
}
