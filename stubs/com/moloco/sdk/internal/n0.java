// Stand-in for the Moloco SDK's successful result: holds its value.
package com.moloco.sdk.internal;

public final class n0 {
    public final Object a;

    public n0(Object value) {
        this.a = value;
    }
}
