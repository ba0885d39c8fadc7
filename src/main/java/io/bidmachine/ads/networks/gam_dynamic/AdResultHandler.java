/*
 * Turns the result of loading one dynamic ad into reporting, cache changes and the next step of
 * the WaterfallLoader. Both paths track events and record a result for the ad unit before touching
 * the cache, and both end by calling loadNext.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import com.explorestack.protobuf.UInt32Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BidError;

import unnamed.ProtoOps;

public final class AdResultHandler {

    public final WaterfallLoader loader;

    public AdResultHandler(WaterfallLoader loader) {
        this.loader = loader;
    }

    public final void onLoadFailed(AbstractGamDynamicAd dynamicAd, BidError error) {
        Waterfall.Configuration.AdUnit adUnit = dynamicAd.adUnit;
        loader.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, dynamicAd, error);
        loader.trackEvent(TrackEventType.AdUnitLoss, dynamicAd.adUnit, dynamicAd, null);
        loader.addResultAdUnit(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null, error);
        int state = dynamicAd.state;
        dynamicAd.release(state != 0 && ProtoOps.ordinal(state) >= 4);
        // The next load waits for the unit's sleepTimeAfter when it is set, else 0, so a value of
        // 500 gives loadNext(500L).
        UInt32Value value = adUnit.hasSleepTimeAfter() ? adUnit.getSleepTimeAfter() : null;
        loader.loadNext(value != null
            ? (long) value.getValue()
            : 0L);
    }

    public final void onLoadSucceeded(AbstractGamDynamicAd dynamicAd, EstimatedPriceInfo priceInfo) {
        loader.trackEvent(TrackEventType.AdUnitLoadFinish, dynamicAd.adUnit, dynamicAd, null);
        loader.trackEvent(TrackEventType.AdUnitWin, dynamicAd.adUnit, dynamicAd, null);
        loader.addResultAdUnit(dynamicAd.adUnit, Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, priceInfo, null);
        AdCache adCache = loader.adUnitCache;
        // loader.loadIndex serves as the cache capacity for this format.
        int capacity = loader.loadIndex;
        AbstractGamDynamicAd replaceableAd;
        // Counting, picking and swapping run under adsLock, so no other cache call can add, remove
        // or reserve in between.
        synchronized (adCache.adsLock) {
            AdsFormat format = dynamicAd.adFormat;
            if (adCache.countAds(format) >= capacity) {
                // Cache is full: the new ad only takes the place of an unreserved ad that is not priced higher
                replaceableAd = adCache.findAvailableAd(format);
                // With capacity 2 and two banners cached, a free one at 1.0 is swapped out for a
                // new ad at 1.5. A free one at 2.0 keeps its place, and the new ad is then neither
                // cached nor released here.
                if (replaceableAd == null || replaceableAd.adUnit.getPrice() > dynamicAd.adUnit.getPrice()) {
                    replaceableAd = null;
                } else {
                    CoreExecutor.log(adCache.logger, new AdEventLogMessage(replaceableAd, 0));
                    adCache.removeAd(replaceableAd);
                    adCache.addAd(dynamicAd);
                }
            } else {
                replaceableAd = null;
                adCache.addAd(dynamicAd);
            }
        }
        // Tracking and releasing the dequeued ad happen after the lock is let go.
        if (replaceableAd != null) {
            loader.trackEvent(TrackEventType.AdUnitCheapestDequeued, replaceableAd.adUnit, replaceableAd, null);
            int state = replaceableAd.state;
            replaceableAd.release(state != 0 && ProtoOps.ordinal(state) >= 4);
        }
        loader.loaderState.finished.set(true);
        // Resetting attempts makes the controller's next retry wait 1000 × retryBase^0.
        loader.loaderState.controller.attempts.set(0);
        loader.loadNext(null);
    }
}
