// Stand-in for the Moloco SDK's failed result: holds its error.
package com.moloco.sdk.internal;

public final class m0 {
    public final Object a;

    public m0(Object error) {
        this.a = error;
    }
}
