// Stand-in for the ad SDK's merged error mapper kept under this minified name: a failed request
// gives no result.
package com.moloco.sdk.internal.publisher;

public final class u0 {
    public final int kind;

    public u0(int kind) {
        this.kind = kind;
    }

    public Object map(Exception error) {
        return null;
    }
}
