package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.service_locator.EventsModule;

/**
 * The event settings that the user events service reads on each report: those of the init answer,
 * else reporting to the SDK's default event URLs ({@link EventsModule#eventsUrl}).
 */
public final class EventConfigService {

    public final ConfigService configService;

    public EventConfigService(ConfigService configService) {
        this.configService = configService;
    }

    public UserEventConfig config() {
        UserEventConfig defaults = new UserEventConfig(EventsModule.eventsUrl + "/foreground", EventsModule.eventsUrl + "/background", true, true);
        return (UserEventConfig) configService.getConfig(UserEventConfig.class, defaults);
    }
}
