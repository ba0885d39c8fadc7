// Stand-in for Braze's push subscription states (Braze SDK, not served by a registry).
package com.braze.enums;

import java.util.Locale;

public enum NotificationSubscriptionType {
    OPTED_IN,
    SUBSCRIBED,
    UNSUBSCRIBED;

    /** The state as the user's JSON holds it, e.g. "opted_in". */
    public String forJsonPut() {
        return name().toLowerCase(Locale.US);
    }
}
