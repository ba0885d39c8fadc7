/*
 * Base for an ad loaded from a waterfall ad unit. Subclasses implement load and prepare, and the
 * shared final methods handle load success, paid events, presentation, expiry and release. An
 * ExpirationHandler built from the ad unit's expiration time is started by onLoadSuccess and
 * stopped by onPresented or a full release; when it fires it calls onExpired. Each step sets the
 * volatile state code, logs through the shared TaskExecutor and reports to the WaterfallLoader
 * cast from services.b. That loader's ad cache decides whether the parent GamDynamicNetwork loads
 * the same format again.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.MainThread;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.EnumOrdinals;

public abstract class AbstractGamDynamicAd implements ExpirationHandler.Listener {

    public final TaskScheduler scheduler;
    public final AdsFormat adFormat;
    public final Waterfall.Configuration.AdUnit adUnit;
    public final com.moloco.sdk.acm.services.d services;
    public final ExpirationHandler expirationHandler;

    public final TaskExecutor logger;
    /**
     * Concurrent map of string extras; onLoadSuccess and onPaidEvent both write the formatted
     * price under gam_estimated_price, and a later write replaces the earlier one.
     */
    public final ConcurrentHashMap<String, String> extras;

    // Lifecycle state code
    public volatile int state = 1;

    /**
     * Held weakly so the presenter can be collected; getRenderer then returns null.
     */
    public WeakReference<AdPresenter> viewRef;
    public EstimatedPriceInfo priceInfo;

    public AbstractGamDynamicAd(
            DolbyVisionCodec params,
            TaskScheduler scheduler,
            AdsFormat adFormat,
            Waterfall.Configuration.AdUnit adUnit,
            com.moloco.sdk.acm.services.d services) {
        // Throws NullPointerException when params is null; the constructor reads nothing else from
        // params.
        params.getClass();
        logger = new TaskExecutor("GAMDynamicAd");
        this.scheduler = scheduler;
        this.adFormat = adFormat;
        this.adUnit = adUnit;
        this.services = services;
        // Passing this as the listener routes the handler's expiry to onExpired.
        expirationHandler = new ExpirationHandler(adUnit.getExpirationTime(), this);
        extras = new ConcurrentHashMap<>();
    }

    public abstract void load(Context context, AdResultHandler handler);

    public abstract void prepare();

    public final void onPresented() {
        CoreExecutor.execute(logger, new AdEventLogMessage(this, 4));
        WaterfallLoader loader = (WaterfallLoader) services.b;
        // The parent network reloads the format, with the flag set to true, only when removeAd
        // reports that this ad was taken out of the cache.
        if (loader.adUnitCache.removeAd(this)) {
            ((GamDynamicNetwork) loader.parentNetwork).loadFormat(adFormat, true);
        }
        loader.trackEvent(TrackEventType.AdUnitShown, adUnit, this, null);
        state = 5;
        // Stopping the timer keeps a shown ad from later reaching onExpired through the handler.
        expirationHandler.stop();
    }

    public final void release(boolean isFullRelease) {
        WaterfallLoader loader;
        // Any failure before the cache step is logged and ends the call, so the cache is left
        // untouched.
        try {
            CoreExecutor.execute(logger, new AdEventLogMessage(this, 3));

            {
                if (viewRef != null) {
                    viewRef.clear();
                }

                viewRef = null;
            }

            // Only a full release stops the expiration timer and posts work to the main thread.
            if (isFullRelease) {
                expirationHandler.stop();
                MainThread.post(new com.appsflyer.b(this, 21));
            }

            loader = (WaterfallLoader) services.b;
        } catch (Throwable t) {
            CoreExecutor.logError(t);
            return;
        }
        AdCache adUnitCache = loader.adUnitCache;
        try {
            if (isFullRelease) {
                if (adUnitCache.removeAd(this)) {
                    ((GamDynamicNetwork) loader.parentNetwork).loadFormat(adFormat, true);
                }
            } else {
                // A partial release does not call removeAd and triggers no reload; it calls
                // removeUnitsFor instead.
                adUnitCache.removeUnitsFor(this);
            }
        } catch (Throwable t) {
            CoreExecutor.logError(t);
        }
    }

    @Override
    public final void onExpired() {
        // Returns without logging, tracking or releasing when state is nonzero and its
        // EnumOrdinals ordinal is 4 or more; state 0 always proceeds.
        if (state != 0 && EnumOrdinals.ordinalOf(state) >= 4) {
            return;
        }
        CoreExecutor.execute(logger, new AdEventLogMessage(this, 2));
        ((WaterfallLoader) services.b).trackEvent(TrackEventType.AdUnitExpired, adUnit, this, null);

        state = 6;

        AdPresenter renderer = getRenderer();
        // The listener is told of the expiry before release(true) clears the weak reference; in
        // the reverse order getRenderer would return null and the notification would be skipped.
        if (renderer != null) {
            ((AdFormCallbackBase) ((AdEventBridge) renderer).adListener).notifyExpired();
        }

        release(true);
    }

    public final void execute(Runnable runnable) {
        // Runs the task on the scheduler's pool with zero delay; the boolean from schedule is
        // ignored, so a rejected task is only logged.
        scheduler.schedule(runnable, 0L);
    }

    public final void onLoadSuccess(EstimatedPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
        // A null priceInfo is stored as is and logged with a null price.
        Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo != null ? priceInfo.estimatedPrice : null;
        CoreExecutor.execute(logger, new AdLogMessage(this, estimatedPrice, 1));

        String price = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.f0(estimatedPrice);
        if (price != null) {
            extras.put("gam_estimated_price", price);
        }
        state = 3;
        expirationHandler.start();
    }

    public final void onPaidEvent(Waterfall.Result.EstimatedPrice estimatedPrice) {
        // Unlike onLoadSuccess, this leaves state, priceInfo and the expiry timer unchanged.
        CoreExecutor.execute(logger, new AdLogMessage(this, estimatedPrice, 0));

        String price = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.f0(estimatedPrice);
        if (price != null) {
            extras.put("gam_estimated_price", price);
        }
        ((WaterfallLoader) services.b).trackEvent(TrackEventType.AdUnitPaidEvent, adUnit, this, null);
    }

    public final AdPresenter getRenderer() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public final String toString() {
        return logger + ", " + WaterfallLogUtils.describeAdUnit(adUnit);
    }
}
