// Stand-in for Google Mobile Ads' flag store: a flag reads as set here, or else as its default.
package com.google.android.gms.ads.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Flag;

public final class zzba {

    private static final zzba instance = new zzba();

    /** Flag values that the run sets, by flag name. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static zzba zzc() {
        return instance;
    }

    public Object a(Flag flag) {
        Object value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
