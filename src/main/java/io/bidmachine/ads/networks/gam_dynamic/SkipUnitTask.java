package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

/**
 * Log text about a loader's pass: 0 start, 1 finish, 2 a unit skipped because the cache beats its
 * price, 3 a unit whose ad could not be created.
 */
public final class SkipUnitTask implements LazyValue {
    public final WaterfallLoader loader;
    public final int kind;

    public SkipUnitTask(WaterfallLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return "(" + loader.adsFormat + ") Start loading waterfall " + loader.waterfallId;
            case 1:
                return "(" + loader.adsFormat + ") Finish loading waterfall " + loader.waterfallId;
            case 2:
                return "(" + loader.adsFormat + ") Skip ad unit: the cache holds an ad priced as high";
            default:
                return "(" + loader.adsFormat + ") Can't create ad for the ad unit";
        }
    }
}
