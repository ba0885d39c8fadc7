// Stand-in for a merged helper that the ad SDKs share: the listener of one url load, holding the
// receiver of its result (a, a Callback), the error to report when no url comes (e), and the
// coroutine scope (c) and tracker (d) that the result is delivered on.
package com.moloco.sdk.internal.publisher.nativead;

public final class n {
    public final Object a;
    public final Object e;
    public final Object c;
    public final Object d;

    public n(Object receiver, Object error, Object scope, Object tracker) {
        this.a = receiver;
        this.e = error;
        this.c = scope;
        this.d = tracker;
    }
}
