// Stand-in for the Moloco SDK's error: a description and a code.
package com.moloco.sdk.internal;

public final class w {
    public final String a;
    public final int b;

    public w(String description, int code) {
        this.a = description;
        this.b = code;
    }
}
