/*
 * Builds a log line for an ad unit reserving or releasing a cached ad, and produces the text only
 * when get is called.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class ReserveAdLog implements LazyValue {

    public final io.bidmachine.ads.networks.gam_dynamic.AdCache cache;
    public final NetworkAdUnit adUnit;
    public final AbstractGamDynamicAd ad;
    public final int mode;

    public ReserveAdLog(io.bidmachine.ads.networks.gam_dynamic.AdCache cache, NetworkAdUnit adUnit, AbstractGamDynamicAd ad,
            int mode) {
        this.mode = mode;
        this.cache = cache;
        this.adUnit = adUnit;
        this.ad = ad;
    }

    @Override
    public Object get() {
        final AdsFormat adsFormat;
        // Mode 0 reports a reservation and any other mode a release. The two numbers are the
        // reserved ads of the format over all cached ads of the format, both read when get runs,
        // so 1 / 3 means one of three cached banners is held by a unit.
        switch (mode) {
            case 0:
                adsFormat = ad.adFormat;
                return String.format("Reserve ad (networkAdUnitId - %s, %s, %s / %s)",
                        new Object[] {
                                adUnit.getId(),
                                ad,
                                cache.countAdsInMap(adsFormat),
                                cache.countAds(adsFormat)
                        });
            default:
                adsFormat = ad.adFormat;
                return String.format("UnReserve ad (networkAdUnitId - %s, %s, %s / %s)",
                        new Object[] {
                                adUnit.getId(),
                                ad,
                                cache.countAdsInMap(adsFormat),
                                cache.countAds(adsFormat)
                        });
        }
    }
}
