// Stand-in for the Braze Unity bridge: the log line for a push event sent to a game object.
package com.braze.unity.utils;

import com.braze.events.BrazePushEvent;

public final class MessagingUtils {
    private MessagingUtils() {
    }

    public static String g(BrazePushEvent event, String gameObject, String method) {
        return "Sending " + event.getEventType() + " push event to " + gameObject + "." + method;
    }

    /** The internal component a message from the game goes to. */
    public enum BrazeInternalComponentMethod {
        BANNERS,
        CONTENT_CARDS
    }

    public static String c(BrazeInternalComponentMethod method, String extras) {
        return "Forwarding " + extras + " to " + method;
    }
}
