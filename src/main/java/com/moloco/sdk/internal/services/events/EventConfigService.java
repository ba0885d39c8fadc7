package com.moloco.sdk.internal.services.events;

/** Holds the event settings that the user events service reads on each report. */
public final class EventConfigService {

    public final UserEventConfig config;

    public EventConfigService(UserEventConfig config) {
        this.config = config;
    }
}
