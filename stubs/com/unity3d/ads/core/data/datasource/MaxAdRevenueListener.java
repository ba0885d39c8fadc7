// Stand-in for the Unity Ads SDK: the log line for an ad revenue event it forwards.
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

public class MaxAdRevenueListener {
    public static String b(MaxAdRevenueListener listener, Bundle revenue) {
        return "Ad revenue " + revenue.keySet();
    }
}
