// Stand-in for the ad SDK's merged helper kept under this minified name: a value (b) kept for a
// player holder (d), or, as the Moloco ad SDK's revenue data service, the listener (a) that its
// providers report to.
package com.moloco.sdk.internal.ilrd;

public final class p {
    public Object b;
    public Object d;
    public final IlrdListener a;

    public p(Object b, Object d) {
        this.b = b;
        this.d = d;
        this.a = null;
    }

    public p(IlrdListener listener) {
        this.a = listener;
    }

    /** The revenue data service's scope, and the domains (from d) that it subscribed to. */
    public kotlinx.coroutines.CoroutineScope scope;
    public final java.util.Set<Object> e = new java.util.LinkedHashSet<>();

    public p(IlrdListener listener, kotlinx.coroutines.CoroutineScope scope, kotlin.Lazy domains) {
        this.a = listener;
        this.scope = scope;
        this.d = domains;
    }
}
