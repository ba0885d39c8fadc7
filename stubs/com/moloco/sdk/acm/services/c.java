// Stand-in for a merged lazy log message of the ad SDKs; kind 24 describes an IAB error.
package com.moloco.sdk.acm.services;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final Object value;
    public final int kind;

    public c(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Error: " + value;
    }
}
