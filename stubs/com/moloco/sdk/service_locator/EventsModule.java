// Stand-in for the Moloco ad SDK: its service locator's user event services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.internal.services.events.EventConfigService;
import com.moloco.sdk.internal.services.events.UserEventsService;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class EventsModule {

    /** Where the app's foreground and background events go until an init answer names the URLs; a run points it at this machine. */
    public static String eventsUrl = "http://localhost/moloco/events";

    public static final LazyValue eventConfigService = LazyFactory.create(
            () -> new EventConfigService((ConfigService) ConfigModule.configService.getValue()));
    public static final LazyValue userTracker = LazyFactory.create(UserTracker::new);
    private static final LazyValue userEventsService = LazyFactory.create(
            () -> new UserEventsService(NetworkModule.networkClient(), (EventConfigService) eventConfigService.getValue()));

    public static UserEventsService userEventsService() {
        return (UserEventsService) userEventsService.getValue();
    }
}
