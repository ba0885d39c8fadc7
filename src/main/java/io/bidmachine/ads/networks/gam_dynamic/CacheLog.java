/*
 * Builds a log line about an ad entering or leaving the AdCache, and produces the text only when
 * get is called.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.utils.lazy.LazyValue;

public final class CacheLog implements LazyValue {

    public final int mode;
    public final io.bidmachine.ads.networks.gam_dynamic.AdCache cache;
    public final AbstractGamDynamicAd ad;

    public CacheLog(io.bidmachine.ads.networks.gam_dynamic.AdCache cache, AbstractGamDynamicAd ad,
            int mode) {
        this.mode = mode;
        this.cache = cache;
        this.ad = ad;
    }

    @Override
    public Object get() {
        final AdsFormat format;
        // Mode 0 reports a removal and any other mode reports a store. The size is the count of
        // cached ads of the ad's format at the time get runs.
        switch (mode) {
            case 0:
                format = ad.adFormat;
                return String.format("Remove ad from caches (%s, size - %s)",
                        new Object[] { ad, cache.countAds(format) });
            default:
                format = ad.adFormat;
                return String.format("Store ad (%s, size - %s)",
                        new Object[] { ad, cache.countAds(format) });
        }
    }
}
