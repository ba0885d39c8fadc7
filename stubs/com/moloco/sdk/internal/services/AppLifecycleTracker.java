// Stand-in for the Moloco ad SDK: its tracker of the app's lifecycle.
package com.moloco.sdk.internal.services;

import androidx.lifecycle.Lifecycle;

public final class AppLifecycleTracker {

    public final Lifecycle lifecycle;

    public AppLifecycleTracker(Lifecycle lifecycle, SingleObserverBackgroundThenForegroundAnalyticsListener listener) {
        this.lifecycle = lifecycle;
    }
}
