// Stand-in for the ad SDK's merged helper kept under this minified name: a preferences store
// (field a), or a holder of one object (field b) for the role that kind names; kind 22 holds the
// MRAID calendar event parser.
package com.moloco.sdk.acm.services;

import android.content.SharedPreferences;

public final class d {
    public final SharedPreferences a;
    public final Object b;
    public final int kind;

    public d(SharedPreferences preferences) {
        this.a = preferences;
        this.b = null;
        this.kind = 0;
    }

    public int failures;

    /** Tells the load listener role that the load failed. */
    public void B() {
        failures++;
    }

    public d(Object b, int kind) {
        this.a = null;
        this.b = b;
        this.kind = kind;
    }

    public d(int kind) {
        this(kind == 22 ? new io.bidmachine.iab.mraid.MraidCalendarEventParser() : null, kind);
    }
}
