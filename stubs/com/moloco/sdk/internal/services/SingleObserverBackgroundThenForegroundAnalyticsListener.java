// Stand-in for the Moloco ad SDK: its listener that reports the app
// going to background and back.
package com.moloco.sdk.internal.services;

import com.moloco.sdk.internal.services.analytics.AnalyticsService;

public final class SingleObserverBackgroundThenForegroundAnalyticsListener {

    public final AnalyticsService analyticsService;

    public SingleObserverBackgroundThenForegroundAnalyticsListener(AnalyticsService analyticsService, TimeProvider timeProvider) {
        this.analyticsService = analyticsService;
    }
}
