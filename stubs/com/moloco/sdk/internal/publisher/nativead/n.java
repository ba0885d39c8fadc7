// Stand-in for the ad SDK's merged response parser kept under this minified name: the permission
// request's reply for an event, taken as text.
package com.moloco.sdk.internal.publisher.nativead;

import java.util.List;

public final class n {
    public final Object eventType;
    public final String tag;
    public final String first;
    public final List<?> remaining;

    public n(Object eventType, String tag, String first, List<?> remaining) {
        this.eventType = eventType;
        this.tag = tag;
        this.first = first;
        this.remaining = remaining;
    }

    public Object parse(String body) {
        return body;
    }
}
