/*
 * Holds the last resumed activity weakly, so the tracker never keeps it alive, and also publishes
 * it as Milalor.currActivityRef. Pause and stop reach Milalor only for that activity.
 */
package com.milalor.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's current activity and hands its resume, pause and stop to Milalor.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    protected final MilalorSettings settings;
    private WeakReference<Activity> tracked = new WeakReference<>(null);

    public ActivityLifecycleTracker(MilalorSettings settings) {
        this.settings = settings;
    }

    public void track(Activity activity) {
        tracked = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
        Milalor.currActivityRef = new WeakReference<>(activity);
        Milalor.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When moving from A to B, A pauses while still tracked and is reported. B then resumes
        // and becomes tracked, so A's later stop is ignored.
        if (activity == tracked.get()) {
            Milalor.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == tracked.get()) {
            Milalor.onStop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
