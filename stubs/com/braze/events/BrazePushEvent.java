// Stand-in for the Braze SDK: a push notification event (its type name).
package com.braze.events;

public final class BrazePushEvent {
    private final String eventType;

    public BrazePushEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
