/*
 * Holds the settings of one waterfall configuration for an ad format, and runs passes over its ad
 * units by handing a fresh WaterfallLoader to the retry scheduler after a delay.
 * applyConfiguration fills the ad unit list and the numeric settings, and scheduleRetry reads them
 * each time it builds a loader. The delay grows with the attempts counter: onLoadFailure raises
 * it, and a successful load resets it through the ControllerFlags given to each loader, so a run
 * of failures backs off until a success.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.UInt64Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.MainThread;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import io.bidmachine.utils.TaskExecutor;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.FailureRunnable;
import unnamed.RetryRunnable;

public final class WaterfallController {

    public static final CoroutineTaskManager taskManager = new CoroutineTaskManager();

    public final Context context;
    public final DolbyVisionCodec host;
    public final GamDynamicNetwork storage;
    public final AdsFormat format;
    public final io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo adapterFactory;
    public final AdCache adCache;
    public final EventConfigTracker executor;
    public final TaskExecutor logger = new TaskExecutor("GAMDynamicWaterfallController");
    public final TaskScheduler retryScheduler;
    public final LinkedList adUnits;

    public final AtomicBoolean canceled;
    public final AtomicBoolean paused;
    public final AtomicBoolean loading;
    public final AtomicInteger attempts;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean reloadPending = new AtomicBoolean(false);
    public final AtomicInteger emptyLoadCount = new AtomicInteger(0);

    public WaterfallLoader loader;

    // Loaded from Config
    public int cacheSize;
    public int retryBase;
    public int maxRetryDegree;
    public long refreshTimeout;
    public String refreshUrl;
    public String configId;
    public StringValue serverParams;

    public WaterfallController(Context context, DolbyVisionCodec host, AdsFormat format, Waterfall.Configuration configuration,
                        io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo adapterFactory,
                        GamDynamicNetwork storage, AdCache adCache, EventConfigTracker executor, TaskScheduler retryScheduler) {
        // Keeps the application context so that a passed Activity is not held for as long as the
        // controller lives.
        this.context = context.getApplicationContext();
        this.host = host;
        this.format = format;
        this.adapterFactory = adapterFactory;
        this.storage = storage;
        this.adCache = adCache;
        this.executor = executor;
        this.retryScheduler = retryScheduler;
        adUnits = new LinkedList<>();
        loading = new AtomicBoolean(false);
        paused = new AtomicBoolean(false);
        canceled = new AtomicBoolean(false);
        attempts = new AtomicInteger(0);
        applyConfiguration(configuration);
    }

    public final void applyConfiguration(Waterfall.Configuration configuration) {
        configId = configuration.getId();

        // The list is emptied first, so a configuration with no ad units leaves it empty rather
        // than keeping the previous units.
        adUnits.clear();
        Collection<Waterfall.Configuration.AdUnit> units = configuration.getAdUnitsList();
        if (units != null && !units.isEmpty()) {
            adUnits.addAll(units);
            Collections.sort(adUnits, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w(9));
        }

        StringValue refreshUrl = configuration.hasRefreshUrl() ? configuration.getRefreshUrl() : null;
        if (refreshUrl != null) {
            String value = refreshUrl.getValue();
            // An empty or invalid refreshUrl leaves the field as it was, so a URL accepted earlier
            // survives a later configuration that lacks one.
            if (!TextUtils.isEmpty(value) && MainThread.isValidUrl(value)) {
                this.refreshUrl = refreshUrl.getValue();
            }
        }
        UInt32Value intValue = configuration.hasCacheSize() ? configuration.getCacheSize() : null;
        // Missing values fall back to cacheSize 1, retryBase 2, maxRetryDegree 5 and
        // refreshTimeout 10000.
        cacheSize = intValue != null ? intValue.getValue() : 1;
        UInt32Value retryBase = configuration.hasRetryBase() ? configuration.getRetryBase() : null;
        this.retryBase = retryBase != null ? retryBase.getValue() : 2;
        UInt32Value maxRetryDegree = configuration.hasMaxRetryDegree() ? configuration.getMaxRetryDegree() : null;
        this.maxRetryDegree = maxRetryDegree != null ? maxRetryDegree.getValue() : 5;
        UInt64Value refreshTimeout = configuration.hasRefreshTimeout() ? configuration.getRefreshTimeout() : null;
        this.refreshTimeout = refreshTimeout != null ? refreshTimeout.getValue() : 10000;
        this.serverParams = configuration.hasServerParams() ? configuration.getServerParams() : null;
    }

    public final void scheduleRetry() {
        // Clears any earlier cancel before the new pass. Each call builds a new loader from
        // configId, adUnits and cacheSize as they stand now, so a configuration applied in between
        // takes effect here.
        canceled.set(false);
        // Create new loader
        loader = new WaterfallLoader(context, host, format, adapterFactory, storage, adCache,
                executor, retryScheduler, configId, adUnits, cacheSize, new ControllerFlags(this));

        // Calculate next retry time
        int current = attempts.get();
        int clamped = Math.min(current, maxRetryDegree);
        // The delay is 1000 × retryBase^min(attempts, maxRetryDegree). With base 2 and degree 5,
        // attempts 0 gives 1000 and 3 gives 8000, while 7 is clamped to 5 and gives 32000, the
        // most these values reach.
        long timeout = (long) (1000 * Math.pow(retryBase, clamped));

        // Schedule next retry
        RetryRunnable loadRunnable = new RetryRunnable(this, timeout, 1);
        CoreExecutor.log(logger, loadRunnable);
        if (!retryScheduler.schedule(loader, timeout)) {
            // Scheduling failed: log it and drop the loader
            CoreExecutor.log(logger, new LazyLogMessage(this, 0));
            CoreExecutor.log(logger, new LazyLogMessage(this, 1));
            // When the scheduler refuses, the loader reference is dropped and loading is cleared,
            // so the controller keeps no loader from a refused schedule.
            loader = null;
            loading.set(false);
        }
    }

    /**
     * Starts the first pass the way a retry starts one, after the delay that the attempts give.
     */
    public final void requestWaterfall() {
        scheduleRetry();
    }

    /**
     * The retry waits by the failures before this one; this failure counts for the next.
     */
    public final void onLoadFailure(String message) {
        FailureRunnable failureRunnable = new FailureRunnable(13, this, message);
        CoreExecutor.log(logger, failureRunnable);
        scheduleRetry();
        // With base 2, two failures in a row wait 1000 and then 2000 before their retries.
        attempts.incrementAndGet();
    }
}
