// Stand-in for the Unity Ads SDK: the log line for attribution it sends for a context.
package com.unity3d.ads.core.domain.attribution;

import android.content.Context;

public class AndroidAttribution {
    public static String a(AndroidAttribution attribution, Context context) {
        return "Attribution for " + context.getPackageName();
    }
}
