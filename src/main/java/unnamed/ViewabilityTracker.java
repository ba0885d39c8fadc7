/*
 * Keeps three flags, a weakly held view, its viewability handler and its metric list; tracking and
 * enabled start on, visible starts off.
 */
package unnamed;

import android.view.View;

import io.bidmachine.util.viewabilityhandler.ViewabilityHandler;
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityMetric;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches a view's viewability by its metrics while it is tracking and enabled; NativeAdAsyncTask
 * job 8 polls it.
 */
public final class ViewabilityTracker {
    /**
     * These fields are typed Object but each holds an AtomicBoolean, so every use casts, as stop
     * does.
     */
    public final Object isTracking = new AtomicBoolean(true);
    public final Object isEnabled = new AtomicBoolean(true);
    public final Object isVisible = new AtomicBoolean(false);
    public final Object viewRef;
    public final Object handler;
    public final Object metrics;

    public ViewabilityTracker(View view, ViewabilityHandler handler, ArrayList<ViewabilityMetric> metrics) {
        // Only a weak reference is kept, so the tracker does not keep the view alive, and the
        // reference empties once the view is collected.
        this.viewRef = new WeakReference<>(view);
        this.handler = handler;
        this.metrics = metrics;
    }

    public void stop() {
        ((AtomicBoolean) isTracking).set(false);
    }
}
