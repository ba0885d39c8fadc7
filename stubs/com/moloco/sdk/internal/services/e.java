// Stand-in for the Moloco SDK's preferences service (minified name): its SharedPreferences (a).
package com.moloco.sdk.internal.services;

import android.content.SharedPreferences;

public final class e {
    public final SharedPreferences a;

    public e(SharedPreferences preferences) {
        this.a = preferences;
    }
}
