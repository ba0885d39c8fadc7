// Stand-in for a Moloco ad's load state (minified name): its ad unit id (b), its bid response (m)
// and whether it has loaded (k).
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.ortb.model.y;

public final class c0 {
    public final String b;
    public Object m;
    public boolean k;

    public c0(String adUnitId, Object response) {
        this.b = adUnitId;
        this.m = response;
    }

    /** The bid that the response holds, or null. */
    public static y a(c0 ad, Object response) {
        return response instanceof y ? (y) response : null;
    }
}
