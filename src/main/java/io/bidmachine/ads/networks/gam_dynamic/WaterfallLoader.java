/*
 * Runs one waterfall pass for one ad format: it walks a queue of configured ad units, schedules
 * each after its sleep delay, collects one result entry per unit, and then reports the results to
 * the controller's refresh URL. run starts a pass only while no pass is loading. loadNext takes
 * units off pendingAdUnits until the queue is empty or the scheduler refuses a task.
 * finishWaterfall clears the loading flags, adds the format's cached ads and posts everything
 * through WaterfallRequest. Results build up in resultAdUnits through addResultAdUnit.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.DispatchTask;
import io.bidmachine.ExtraParamsManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.utils.BidError;
import io.bidmachine.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo;

import unnamed.RetryRunnable;

public final class WaterfallLoader implements Runnable {

    @NonNull
    public final TaskExecutor logger = new TaskExecutor("GAMDynamicWaterfallLoader");
    @NonNull
    public final ConcurrentLinkedQueue pendingAdUnits;
    @NonNull
    public final ConcurrentLinkedQueue resultAdUnits;
    @NonNull
    public final DolbyVisionCodec networkParams;
    @NonNull
    public final Context context;
    @NonNull
    public final VersionInfo versionInfo;
    @NonNull
    public final AdNetwork parentNetwork;
    @NonNull
    public final AdsFormat adsFormat;
    @NonNull
    public final AdCache adUnitCache;
    @NonNull
    public final EventTracker eventTracker;
    @NonNull
    public final TaskScheduler scheduler;
    @NonNull
    public final ControllerFlags loaderState;

    public final int loadIndex;

    @Nullable
    public final String waterfallId;

    /**
     * Set by run when a pass starts and cleared in finishWaterfall, so a second run during a pass
     * returns at once.
     */
    public final AtomicBoolean loading;

    public WaterfallLoader(
        @NonNull Context context,
        @NonNull DolbyVisionCodec networkParams,
        @NonNull AdsFormat adsFormat,
        @NonNull VersionInfo versionInfo,
        @NonNull GamDynamicNetwork parentNetwork,
        @NonNull AdCache adUnitCache,
        @NonNull EventConfigTracker eventTracker,
        @NonNull TaskScheduler scheduler,
        @Nullable String waterfallId,
        @NonNull LinkedList adUnits,
        int loadIndex,
        @NonNull ControllerFlags loaderState) {
        // Keeps the application context rather than the one given, so a passed-in activity is not
        // held by the loader.
        this.context = context.getApplicationContext();
        this.networkParams = networkParams;
        this.adsFormat = adsFormat;
        this.versionInfo = versionInfo;
        this.parentNetwork = parentNetwork;
        this.adUnitCache = adUnitCache;
        this.eventTracker = eventTracker;
        this.scheduler = scheduler;
        this.waterfallId = waterfallId;
        this.pendingAdUnits = new ConcurrentLinkedQueue<>(adUnits);
        this.resultAdUnits = new ConcurrentLinkedQueue<>();
        this.loadIndex = loadIndex;
        this.loaderState = loaderState;
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Turns one ad unit's outcome into a result entry. Status and configured price are always set;
     * the ad unit id and server params are set when present; the estimated price and a non-empty
     * label (as the ad response) come from priceInfo; the error code and description are set when
     * an error is given.
     */
    public final void addResultAdUnit(
        @NonNull Waterfall.Configuration.AdUnit adUnit,
        @NonNull Waterfall.Result.AdUnit.Status status, @Nullable EstimatedPriceInfo priceInfo,
        @Nullable BidError error) {
        Waterfall.Result.AdUnit.Builder resultAdUnitBuilder = Waterfall.Result.AdUnit
            .newBuilder()
            .setStatus(status)
            .setPrice(adUnit.getPrice());
        if (adUnit.getAdUnitId() != null) {
            resultAdUnitBuilder.setAdUnitId(adUnit.getAdUnitId());
        }
        if (adUnit.getServerParams() != null) {
            resultAdUnitBuilder.setServerParams(adUnit.getServerParams());
        }
        if (priceInfo != null) {
            if (priceInfo.estimatedPrice != null) {
                resultAdUnitBuilder.setEstimatedPrice(priceInfo.estimatedPrice);
            }
            String adResponse = priceInfo.label;
            // An empty or null label is left out, so the result never carries an empty ad
            // response.
            if (!TextUtils.isEmpty(adResponse)) {
                resultAdUnitBuilder.setAdResponse(StringValue.newBuilder().setValue(adResponse).build());
            }
        }
        if (error != null) {
            Waterfall.Result.AdUnit.Error.Builder resultError = Waterfall.Result.AdUnit.Error.newBuilder()
                .setCode(error.code)
                .setDescription(error.description);
            resultAdUnitBuilder.setError(resultError);
        }
        Waterfall.Result.AdUnit resultAdUnit = resultAdUnitBuilder.build();
        resultAdUnits.add(resultAdUnit);
    }

    /**
     * Takes the next pending unit and schedules its load after a delay equal to the unit's own
     * sleepTimeBefore plus the caller's extra delay. For example, 500 from the unit and 200 passed
     * in gives a wait of 700.
     */
    public final void loadNext(@Nullable Long sleepTimeBefore) {
        if (pendingAdUnits.isEmpty()) {
            finishWaterfall();
            return;
        }
        Waterfall.Configuration.AdUnit pendingAdUnit = (Waterfall.Configuration.AdUnit) pendingAdUnits.poll();
        // A null poll means the queue emptied after the check; recursing with the same delay
        // re-runs the empty check and so ends the pass.
        if (pendingAdUnit == null) {
            loadNext(sleepTimeBefore);
            return;
        }
        UInt32Value unitSleepTimeBefore = pendingAdUnit.hasSleepTimeBefore() ?
            pendingAdUnit.getSleepTimeBefore() : null;
        // A missing sleepTimeBefore counts as 0 and a null argument adds nothing, so the first
        // unit of a pass waits only its own delay.
        long totalSleepTime = unitSleepTimeBefore != null ? unitSleepTimeBefore.getValue() : 0;
        if (sleepTimeBefore != null) {
            totalSleepTime += sleepTimeBefore;
        }
        RetryRunnable retry = new RetryRunnable(this, totalSleepTime, 2);
        CoreExecutor.log(logger, retry);
        // Wraps the unit and this loader in a DispatchTask of kind 1 for the scheduler.
        DispatchTask task = new DispatchTask(1, this, pendingAdUnit);
        // If the scheduler refuses the task, the pass ends at once and the remaining units stay in
        // the queue without being loaded.
        if (!scheduler.schedule(task, totalSleepTime)) {
            finishWaterfall();
        }
    }

    /**
     * Ends the pass. It logs and tracks the finish, clears this loader's and the controller's
     * loading flags, and counts an empty load unless loaderState is marked finished. It then
     * either posts a Waterfall.Result to the controller's refresh URL or reports a load failure
     * when that URL is empty or invalid.
     */
    public final void finishWaterfall() {
        CoreExecutor.log(logger, new SkipUnitTask(this, 1));
        trackEvent(TrackEventType.WaterfallLoadFinish, null, null, null);
        ArrayList cachedAdUnits = null;
        loading.set(false);
        WaterfallController controller = loaderState.controller;
        controller.loading.set(false);
        // emptyLoadCount rises by one for each pass that ends while finished is false; loadFormat
        // resets it to 0 on a controller's first start.
        if (!loaderState.finished.get()) {
            controller.emptyLoadCount.incrementAndGet();
        }
        CoreExecutor.log(controller.logger, new LazyLogMessage(controller, 2));
        if (!TextUtils.isEmpty(controller.refreshUrl) && CoreUtils.isValidUrl(controller.refreshUrl)) {
            Waterfall.Result.Builder resultBuilder = Waterfall.Result.newBuilder()
                .setFormat(StringValue.newBuilder().setValue(controller.format.getRemoteName()).build())
                .addAllAdUnitResults(resultAdUnits);
            String controllerWaterfallId = controller.configId;
            if (controllerWaterfallId != null) {
                resultBuilder.setWaterfallId(controllerWaterfallId);
            }
            AdCache cache = controller.adCache;
            AdsFormat format = controller.format;
            // The cache is read under its adsLock because networks with the same codec string
            // share this AdCache.
            synchronized (cache.adsLock) {
                if (!cache.ads.isEmpty()) {
                    cachedAdUnits = new ArrayList<>();
                    ArrayList entries = cache.ads;
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        AbstractGamDynamicAd entry = (AbstractGamDynamicAd) entries.get(index);
                        index++;
                        // Only cached ads of this controller's format are reported; frozen is set
                        // from cache.containsAd for the entry.
                        if (entry.adFormat != format) {
                            continue;
                        }
                        Waterfall.Configuration.AdUnit cachedAdUnit = entry.adUnit;
                        Waterfall.Result.CachedAdUnit.Builder cachedAdUnitBuilder =
                            Waterfall.Result.CachedAdUnit.newBuilder()
                                .setPrice(cachedAdUnit.getPrice())
                                .setFrozen(cache.containsAd(entry));
                        if (cachedAdUnit.getAdUnitId() != null) {
                            cachedAdUnitBuilder.setAdUnitId(cachedAdUnit.getAdUnitId());
                        }
                        StringValue cachedServerParams = cachedAdUnit.getServerParams();
                        if (cachedServerParams != null) {
                            cachedAdUnitBuilder.setServerParams(cachedServerParams);
                        }
                        EstimatedPriceInfo priceInfo = entry.priceInfo;
                        if (priceInfo != null) {
                            if (priceInfo.estimatedPrice != null) {
                                cachedAdUnitBuilder.setEstimatedPrice(priceInfo.estimatedPrice);
                            }
                            String adResponse = priceInfo.label;
                            if (!TextUtils.isEmpty(adResponse)) {
                                cachedAdUnitBuilder.setAdResponse(
                                    StringValue.newBuilder().setValue(adResponse).build());
                            }
                        }
                        cachedAdUnits.add(cachedAdUnitBuilder.build());
                    }
                }
            }
            // The list stays null when the cache is empty and stays empty when no entry matches
            // the format; in both cases no cached units are added.
            if (cachedAdUnits != null && !cachedAdUnits.isEmpty()) {
                resultBuilder.addAllCachedAdUnits(cachedAdUnits);
            }
            // Attaches the private extra-params struct as ext when the manager returns one for the
            // controller's context.
            Struct privateStruct = ExtraParamsManager.get().getPrivateStruct(controller.context);
            if (privateStruct != null) {
                resultBuilder.setExt(privateStruct);
            }
            StringValue serverParams = controller.serverParams;
            if (serverParams != null) {
                resultBuilder.setServerParams(serverParams);
            }
            // One callback object handles both the response and cancellation; the request body is
            // the built result, and the timeout is refreshTimeout narrowed to int.
            WaterfallResponseCallback callback = new WaterfallResponseCallback(controller);
            NetworkRequest request =
                new WaterfallRequest(controller.refreshUrl, resultBuilder.build(), (int) controller.refreshTimeout);
            request.setCallback(callback);
            request.setCancelCallback(callback);
            // The request runs on the controller class's shared task manager, and returning here
            // skips the failure report below.
            request.request(WaterfallController.taskManager);
            return;
        }
        controller.onLoadFailure("Request next waterfall failed (refreshUrl is null or empty or incorrect)");
    }

    /**
     * Sends one tracking event through the tracker's event configuration, carrying the network's
     * codec string, the ad unit price, a Struct builder taken from the entry's extras plus the
     * waterfall id, and the current time.
     */
    public final void trackEvent(
        @NonNull TrackEventType waterfallEventType,
        @Nullable Waterfall.Configuration.AdUnit adUnit,
        @Nullable AbstractGamDynamicAd entry,
        @Nullable BidError error) {
        String dvCodec = networkParams.codecString;
        // Price and extras are null when no ad unit or entry is given, as for the pass start and
        // finish events.
        Double price = adUnit != null ? adUnit.getPrice() : null;
        Struct.Builder extra = entry != null ? io.bidmachine.media3.common.audio.c.l0(entry.extras) : null;
        // A fresh builder is created when there is no entry, so pass-level events still carry the
        // waterfall id.
        if (!TextUtils.isEmpty(waterfallId)) {
            if (extra == null) {
                extra = Struct.newBuilder();
            }
            extra.putFields("gam_waterfall_id", Value.newBuilder().setStringValue(waterfallId).build());
        }
        BrokenCreativeHelper helper = (EventConfigTracker) eventTracker;
        // The generated identifier is not used.
        UUID.randomUUID();
        AdsType adsType = adsFormat.getAdsType();
        // An error marked not trackable drops the whole event, while a null error never stops it.
        if (error != null && !error.trackable) {
            return;
        }
        // The same timestamp fills both time arguments of sendEvent.
        long currentTimeMillis = System.currentTimeMillis();
        Struct extraStruct = extra != null ? extra.build() : null;
        int actionValue = waterfallEventType.getActionValue();
        BrokenCreativeHelper.sendEvent((AdExtension.EventConfiguration) helper.target, actionValue,
            false, currentTimeMillis, currentTimeMillis, adsType, dvCodec, price, extraStruct, error);
    }

    @Override
    public final void run() {
        // compareAndSet lets only one caller start a pass; a repeat call returns silently until
        // finishWaterfall clears the flag.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        CoreExecutor.log(logger, new SkipUnitTask(this, 0));
        trackEvent(TrackEventType.WaterfallLoadStart, null, null, null);
        // Null means no extra delay beyond the first unit's own sleepTimeBefore.
        loadNext(null);
    }
}
