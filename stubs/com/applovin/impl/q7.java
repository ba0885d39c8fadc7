// Stand-in for an AppLovin SDK internal (minified name): logs an ad event.
package com.applovin.impl;

import android.util.Log;

public final class q7 {
    public static void b(com.applovin.impl.sdk.l sdk, String event, com.applovin.impl.sdk.ad.b ad) {
        Log.d("AppLovinSdk", event);
    }
}
