// Stand-in for a Vungle SDK internal (minified name): the log entry context of an event.
package com.vungle.ads.internal.util;

public class s {
    public final String placementId;

    public s(String placementId) {
        this.placementId = placementId;
    }
}
