// Stand-in for a Moloco OpenRTB bid extension (minified name): the SDK data that it carries (d).
package com.moloco.sdk.internal.ortb.model;

public final class h {
    public final Object d;

    public h(Object data) {
        this.d = data;
    }
}
