// Stand-in for the Moloco ad SDK: its tracker of the app's lifecycle. Once started it observes the
// process lifecycle and tells its listener when the app goes to the background and comes back.
package com.moloco.sdk.internal.services;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleTracker implements DefaultLifecycleObserver {

    public final Lifecycle lifecycle;
    public final SingleObserverBackgroundThenForegroundAnalyticsListener listener;

    public AppLifecycleTracker(Lifecycle lifecycle, SingleObserverBackgroundThenForegroundAnalyticsListener listener) {
        this.lifecycle = lifecycle;
        this.listener = listener;
    }

    /** On the main thread; a second start changes nothing. */
    public void startTracking() {
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        listener.onForeground();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        listener.onBackground();
    }
}
