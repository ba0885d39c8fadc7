/*
 * Builds one WaterfallController per recognised ad format in the waterfall context and starts
 * their loading on demand. AdCache objects are shared between instances through a static map keyed
 * by the params' codec string, so every network with the same codec string uses one cache. All
 * controllers of one instance also share one event tracker and one task scheduler. loadFormat
 * starts a controller's first waterfall request, and notifyLoadFail releases a failed ad and
 * passes the error to the listener's host.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BidError;
import io.bidmachine.utils.TaskExecutor;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo;

import unnamed.ProtoOps;

public final class GamDynamicNetwork implements AdNetwork {

    /**
     * Reads and writes go under sharedLock because HashMap itself is not thread-safe.
     */
    public static final HashMap sharedNetworks = new HashMap<>();
    public static final Object sharedLock = new Object();

    public final TaskExecutor logger = new TaskExecutor("GAMDynamicNetwork");
    public final AtomicBoolean started = new AtomicBoolean(false);
    @NonNull
    public final VersionInfo versionInfo;
    @NonNull
    public final AdCache adUnitCache;
    @NonNull
    public final EnumMap formatLoaders;

    public GamDynamicNetwork(@NonNull Context context,
                             @NonNull DolbyVisionCodec networkParams,
                             @NonNull Waterfall.Context waterfallContext,
                             @NonNull VersionInfo versionInfo) {
        String dvCodec = networkParams.codecString;
        AdCache adUnitCache;
        synchronized (sharedLock) {
            adUnitCache = (AdCache) sharedNetworks.get(dvCodec);
        }
        // The second lookup inside the lock stops two threads that both missed from each creating
        // a cache for one codec string.
        if (adUnitCache == null) {
            synchronized (sharedLock) {
                adUnitCache = (AdCache) sharedNetworks.get(dvCodec);
                if (adUnitCache == null) {
                    adUnitCache = new AdCache(dvCodec);
                    sharedNetworks.put(dvCodec, adUnitCache);
                }
            }
        }
        this.versionInfo = versionInfo;
        this.adUnitCache = adUnitCache;
        this.formatLoaders = new EnumMap<>(AdsFormat.class);
        EventConfigTracker eventTracker = new EventConfigTracker(waterfallContext.getEventConfig());
        TaskScheduler scheduler = new TaskScheduler();
        @NonNull List<Waterfall.Configuration> configs = waterfallContext.getConfigurationsList();
        for (Waterfall.Configuration config : configs) {
            AdsFormat networkFormat =
                AdsFormat.byRemoteName(config.getFormat());
            // Unrecognised formats get no controller, so loadFormat returns false for them.
            if (networkFormat == null) {
                continue;
            }
            WaterfallController abstractGamDynamicAd =
                new WaterfallController(context, networkParams, networkFormat, config, versionInfo,
                    this, adUnitCache, eventTracker, scheduler);
            // A later configuration of the same format replaces the earlier controller in the map.
            formatLoaders.put(networkFormat, abstractGamDynamicAd);
        }
    }

    /**
     * The first call per controller flips started and requests a waterfall; later calls only set
     * reloadPending, and only when force is true and no load is running. It returns true whenever
     * a controller exists for the format.
     */
    public final boolean loadFormat(@NonNull AdsFormat networkFormat, boolean force) {
        WaterfallController controller = (WaterfallController) formatLoaders.get(networkFormat);
        if (controller == null) {
            return false;
        }
        AtomicBoolean controllerLoading = controller.loading;
        if (!controller.started.compareAndSet(false, true)) {
            if (force && !controllerLoading.get()) {
                controller.reloadPending.set(true);
            }
            return true;
        }
        // Loading is marked and the empty-load count reset to 0 before the request goes out.
        controllerLoading.set(true);
        controller.emptyLoadCount.set(0);
        controller.requestWaterfall();
        return true;
    }

    public static void notifyLoadFail(
        @NonNull AdEventBridge adEventBridge,
        @Nullable AbstractGamDynamicAd ad,
        @NonNull BidError error) {
        if (ad != null) {
            int loadState = ad.state;
            // The flag passed to release is true only for a nonzero state whose ProtoOps.ordinal
            // is at least 4.
            ad.release(loadState != 0 && ProtoOps.ordinal(loadState) >= 4);
        }
        // The listener must be an AdFormCallbackBase whose host is an AdProcessCallback, or these
        // casts throw ClassCastException.
        AdFormCallbackBase callbackBase = (AdFormCallbackBase) adEventBridge.adListener;
        ((AdProcessCallback) callbackBase.host).processLoadFail(error);
    }
}
