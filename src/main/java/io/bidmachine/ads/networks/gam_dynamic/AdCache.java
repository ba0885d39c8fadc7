/*
 * Keeps loaded GAM dynamic ads in a list guarded by adsLock, and a weak map from network ad units
 * to the ad each has reserved, guarded by mapLock. An ad counts as reserved while it is a value in
 * the map, and findAvailableAd and reserveAd only hand out ads of the asked format that no unit
 * holds. removeAd drops an ad from the list and then clears every unit that points to it. Methods
 * here that hold both locks take adsLock before mapLock.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ProtoOps;

public final class AdCache {

    public final TaskExecutor logger;

    public final Object mapLock;
    public final Object adsLock;

    /**
     * Keys are held weakly, so once a NetworkAdUnit is no longer referenced elsewhere its entry
     * can vanish and the ad it reserved becomes free again.
     */
    public final WeakHashMap<NetworkAdUnit, AbstractGamDynamicAd> adUnitMap;
    public final ArrayList<AbstractGamDynamicAd> ads;

    public AdCache(String adNetworkName) {
        logger = new TaskExecutor(ProtoOps.concat(adNetworkName, "AdManager"));
        ads = new ArrayList<AbstractGamDynamicAd>();
        adsLock = new Object();
        adUnitMap = new WeakHashMap();
        mapLock = new Object();
    }

    public final AbstractGamDynamicAd findAvailableAd(AdsFormat format) {
        synchronized (adsLock) {
            // Scans from the end back to index 0 and returns the first free ad of the format, so
            // the last match in list order wins. For [A banner, B banner reserved] and format
            // banner, B is skipped and A is returned; the result is null when the list is empty or
            // nothing matches.
            int i = ads.size() - 1;
            if (i < 0) {
                return null;
            }
            do {
                // Try to return cached ad
                AbstractGamDynamicAd ad = (AbstractGamDynamicAd) ads.get(i);
                if (ad.adFormat != format || containsAd(ad)) {
                    i--;
                    continue;
                } else {
                    return ad;
                }
            } while (i >= 0);
        }
        return null;
    }

    public final void removeAdUnit(NetworkAdUnit networkAdUnit) {
        synchronized (mapLock) {
            AbstractGamDynamicAd removedAd = (AbstractGamDynamicAd) adUnitMap.remove(networkAdUnit);
            if (removedAd == null) {
                // A unit with no reservation is ignored and nothing is logged.
                return;
            }
            CoreExecutor.log(logger, new ReserveAdLog(this, networkAdUnit, removedAd, 1));
        }
    }

    public final void removeUnitsFor(AbstractGamDynamicAd targetAd) {
        synchronized (mapLock) {
            // Keys are gathered first and removed afterwards, since removing from adUnitMap while
            // walking its entrySet could throw ConcurrentModificationException. The nested
            // removeAdUnit takes mapLock again, which Java monitors allow.
            ArrayList removedAdUnits = new ArrayList();
            for (Map.Entry next : adUnitMap.entrySet()) {
                if (((AbstractGamDynamicAd) next.getValue()).equals(targetAd)) {
                    removedAdUnits.add((NetworkAdUnit) next.getKey());
                }
            }
            Iterator iterator = removedAdUnits.iterator();
            while (iterator.hasNext()) {
                removeAdUnit((NetworkAdUnit) iterator.next());
            }
        }
    }

    public final AbstractGamDynamicAd reserveAd(NetworkAdUnit networkAdUnit, AdsFormat format) {
        AbstractGamDynamicAd ad;
        synchronized (adsLock) {
            synchronized (adsLock) {
                // Walks from the front and stops at the first ad of the format that no unit has
                // reserved. The choice and the put below both happen under adsLock, so two
                // reserveAd calls cannot pick the same ad.
                Iterator iterator = ads.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        ad = (AbstractGamDynamicAd) iterator.next();
                        if (ad.adFormat == format && !containsAd(ad)) {
                            break;
                        }
                    } else {
                        ad = null;
                        break;
                    }
                }
            }
            if (ad != null) {
                synchronized (mapLock) {
                    CoreExecutor.log(logger, new ReserveAdLog(this, networkAdUnit, ad, 0));
                    // If the unit already held an ad, put replaces it and the earlier ad becomes
                    // free.
                    adUnitMap.put(networkAdUnit, ad);
                }
                return ad;
            }
            return null;
        }
    }

    public final void addAd(AbstractGamDynamicAd ad) {
        synchronized (adsLock) {
            // An ad already in the list by equals is ignored, so adding it twice neither
            // duplicates it nor logs.
            if (!ads.contains(ad)) {
                ads.add(ad);
                Collections.sort(ads, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w(7));
                CoreExecutor.log(logger, new CacheLog(this, ad, 1));
            }
        }
    }

    public final boolean removeAd(AbstractGamDynamicAd ad) {
        synchronized (adsLock) {
            boolean removed = ads.remove(ad);
            if (removed) {
                CoreExecutor.log(logger, new CacheLog(this, ad, 0));
            }
            // Runs even when the ad was not in the list, so its reservations are cleared either
            // way; the return value reports only the list removal.
            removeUnitsFor(ad);
            return removed;
        }
    }

    public final int countAds(AdsFormat format) {
        synchronized (adsLock) {
            int count = 0;
            // Counts every cached ad of the format, reserved or not, while countAdsInMap counts
            // only reservations.
            for (AbstractGamDynamicAd ad : ads) {
                if (ad.adFormat != format) {
                    continue;
                }
                ++count;
            }
            return count;
        }
    }

    public final int countAdsInMap(AdsFormat format) {
        synchronized (mapLock) {
            int count = 0;
            Collection values = adUnitMap.values();
            Iterator ads = values.iterator();
            while (ads.hasNext()) {
                AbstractGamDynamicAd ad = (AbstractGamDynamicAd) ads.next();
                if (ad.adFormat == format) {
                    ++count;
                }
            }
            return count;
        }
    }

    public final boolean containsAd(AbstractGamDynamicAd search) {
        synchronized (mapLock) {
            return adUnitMap.containsValue(search);
        }
    }

    public final AbstractGamDynamicAd getAdByUnit(NetworkAdUnit unit) {
        synchronized (mapLock) {
            return (AbstractGamDynamicAd) adUnitMap.get(unit);
        }
    }
}
