// Stand-in for the Unity Ads SDK's dependency module: the named preferences store it provides.
package com.unity3d.services.core.di;

import android.content.Context;
import android.content.SharedPreferences;

public class UnityAdsModule {
    public static SharedPreferences c(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
