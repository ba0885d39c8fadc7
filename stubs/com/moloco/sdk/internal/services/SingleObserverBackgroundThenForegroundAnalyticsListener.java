// Stand-in for the Moloco ad SDK: its listener that reports the app going to the background and,
// after that, back to the foreground with the time it was away.
package com.moloco.sdk.internal.services;

import com.moloco.sdk.internal.services.analytics.AnalyticsService;

public final class SingleObserverBackgroundThenForegroundAnalyticsListener {

    public final AnalyticsService analyticsService;
    public final TimeProvider timeProvider;
    private long backgroundAt = -1;

    public SingleObserverBackgroundThenForegroundAnalyticsListener(AnalyticsService analyticsService, TimeProvider timeProvider) {
        this.analyticsService = analyticsService;
        this.timeProvider = timeProvider;
    }

    public void onBackground() {
        backgroundAt = timeProvider.currentTimeMillis();
        analyticsService.recordApplicationBackground(backgroundAt);
    }

    /** Reported only after a background. */
    public void onForeground() {
        if (backgroundAt >= 0) {
            long now = timeProvider.currentTimeMillis();
            analyticsService.recordApplicationForeground(now, now - backgroundAt);
            backgroundAt = -1;
        }
    }
}
