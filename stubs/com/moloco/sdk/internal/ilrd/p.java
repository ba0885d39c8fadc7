// Stand-in for the ad SDK's merged helper kept under this minified name: a value (b) kept for a
// player holder (d).
package com.moloco.sdk.internal.ilrd;

public final class p {
    public Object b;
    public Object d;

    public p(Object b, Object d) {
        this.b = b;
        this.d = d;
    }
}
