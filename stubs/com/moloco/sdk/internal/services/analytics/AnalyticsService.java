// Stand-in for the Moloco ad SDK: its analytics service.
package com.moloco.sdk.internal.services.analytics;

import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.events.EventConfigService;
import com.moloco.sdk.internal.services.events.UserEventsService;

public final class AnalyticsService {

    public final UserEventsService userEventsService;

    public AnalyticsService(NetworkClient requestSender, UserEventsService userEventsService, EventConfigService eventConfigService) {
        this.userEventsService = userEventsService;
    }
}
