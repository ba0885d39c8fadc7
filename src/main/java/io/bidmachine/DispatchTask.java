/*
 * Runs one of many small jobs, chosen by an integer kind, so that a single Runnable class can be
 * posted to the main thread or to a background executor. Each constructor stores the kind with a
 * target and an argument, and run() casts both to the types that kind expects. Kinds 2 to 25 pass
 * Google Mobile Ads load results and paid events from three versioned adapter packages to their
 * result handlers. Kind 1 advances a waterfall by one ad unit, and kind 27 runs SDK start-up on a
 * given context. The remaining kinds update a session, an MRAID view, the audio service and a
 * stored integer value.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamAdLoadCallback;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamInterstitialLoadCallback;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamRewardedLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdCache;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.AdEventLogMessage;
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceInfo;
import io.bidmachine.ads.networks.gam_dynamic.SkipUnitTask;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.MainThread;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.internal.SdkConfig2;
import io.bidmachine.internal.SdkScope;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.util.PrefUtils;
import io.bidmachine.utils.BidError;
import io.bidmachine.utils.Logger;
import io.bidmachine.utils.task.TaskPool;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.IntEventInvoker;
import unnamed.InitCoroutineBlock;
import unnamed.InitFlag;
import unnamed.CoroutineLauncher;
import unnamed.SdkCoroutineScope;
import unnamed.DispatchTask2;

/**
 * All three fields are final, so a built task never changes and can be handed to any executor. The
 * kind and the target and argument types must agree, because run() casts without checking and a
 * mismatch throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * The object the chosen kind acts on, such as a load callback, a waterfall loader or the SDK
     * initializer. run() casts it to the type that kind needs.
     */
    public final Object target;
    /**
     * The payload for the kind: a Context, a loaded ad, a load error, an AdValue, an ad unit or a
     * new value. The load-success kinds and kind 26 accept null here, while the failure and
     * paid-event kinds dereference it directly.
     */
    public final Object argument;

    /**
     * Builds the kind-28 task. The context is stored as the argument and the reporter as the
     * target, so the parameter order is the reverse of how the general constructor places them.
     */
    public DispatchTask(Context context, com.moloco.sdk.internal.d reporter) {
        this.kind = 28;
        this.argument = context;
        this.target = reporter;
    }

    /**
     * Used for every kind except 28. Kinds 0 to 28 have their own branches, and any other value
     * falls to the default branch, whose target must be the holder type cast there.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Stays null unless a load-success branch gets a non-null ad, so success callbacks may
        // receive null price info.
        EstimatedPriceInfo estimatedPriceInfo = null;

        // Kinds 2 to 25 form three blocks of eight, one block per adapter version package. Each
        // block has failure and paid-event handlers for the adapter type, and success, failure and
        // paid-event handlers for the interstitial and rewarded types; the adapter type has no
        // success branch here.
        switch (kind) {

            // This kind is only produced by the two-argument constructor.
            case 28: {
                Context context = (Context) this.argument;
                com.moloco.sdk.internal.d bidEventReporter = (com.moloco.sdk.internal.d) this.target;

                // Fetches the audio system service by its service name and keeps it in a static
                // field, so the field is set before the reporter is called.
                io.bidmachine.media3.common.audio.c.a_4 = (AudioManager) context.getSystemService("audio");
                bidEventReporter.b();

                return;
            }
            case 27: {
                final SdkInitializer sdkInitializer = (SdkInitializer) this.target;

                final Context context2 = (Context) this.argument;
                // All start-up steps share one try block. A failure in any step is logged, and the
                // steps after it are skipped rather than thrown to the executor.
                try {
                    Debugger.setup(context2);

                    final SdkConfig2 sdkConfig2 = sdkInitializer.sdkConfig;
                    // Wraps the default shared preferences in a store object; requireNonNull makes
                    // a null preferences instance fail here with NullPointerException.
                    final com.moloco.sdk.acm.services.d preferencesStore =
                            new com.moloco.sdk.acm.services.d(Objects.requireNonNull(
                                    PreferenceManager.getDefaultSharedPreferences(context2)));
                    // getClass() serves as a null check: a null config throws before the store is
                    // assigned.
                    sdkConfig2.getClass();
                    sdkConfig2.preferencesStore = preferencesStore;

                    // Init PrefsObserver
                    final PrefsObserver prefsObserver = sdkInitializer.prefsObserver;
                    prefsObserver.getClass();
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context2);
                    // The listener is registered before the seeding loop, so changes made while
                    // the initial values are being read are also delivered.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((PrefsChangeListener) prefsObserver.listener);

                    final String[] keys = PrefsObserver.KEYS;
                    // Seeds the observer with the current value of each key. The loop reads
                    // exactly seven entries, so KEYS must hold at least seven, or an
                    // ArrayIndexOutOfBoundsException reaches the outer catch.
                    for (int index = 0; index < 7; index++) {
                        prefsObserver.update(defaultSharedPreferences, keys[index]);
                    }

                    // Init SDK FLAG check
                    final InitFlag initFlag = sdkInitializer.initFlag;
                    // compareAndSet from false to true lets only the first caller submit the init
                    // task, even if several start-up tasks run at once. Later calls see true and
                    // skip the submission.
                    if (((AtomicBoolean) initFlag.started).compareAndSet(false, true)) {
                        final TaskPool taskPool = TaskPools.background();
                        final InitTask initTask = new InitTask(1, context2, initFlag);
                        try {
                            // Errors from submitting the task, such as a rejected execution, are
                            // swallowed here. The started flag stays true in that case.
                            taskPool.executor.execute(initTask);
                        } catch (Throwable ignored) {
                        }
                    }

                    SdkStarter sdkStarter = sdkInitializer.starter;
                    final com.moloco.sdk.acm.services.d mSdkExecutor = sdkStarter.store;
                    // Throws NullPointerException if the starter has no store, before any startup
                    // task is submitted.
                    Objects.requireNonNull(mSdkExecutor);
                    sdkStarter.submit(new StartupTask(mSdkExecutor, 0));

                    // First app launch time
                    if (sdkInitializer.firstLaunchTime == 0L) {
                        final SharedPreferences preferences = com.moloco.sdk.internal.publisher.j0.a(context2);
                        long longValue2 = PrefUtils.getLong(preferences, "first_app_launch_ms", 0L);
                        // A stored 0 means no launch has been recorded, so the current time is
                        // written once. For example, a first run at time T stores T, and every
                        // later run reads back that same T.
                        if (longValue2 == 0L) {
                            longValue2 = System.currentTimeMillis();
                            PrefUtils.putLong(preferences, "first_app_launch_ms", longValue2);
                        }
                        sdkInitializer.firstLaunchTime = longValue2;
                    }

                    // Components are initialised first, then core networks are registered, and
                    // only then does asynchronous network initialisation begin.
                    sdkInitializer.componentInitializer.initialize(context2);
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context2, null);

                    // prepare() runs before start() on the starter, after the preferences, init
                    // flag, launch time and networks above are all set up.
                    sdkInitializer.prepare();
                    sdkInitializer.starter.start();

                    SdkCoroutineScope coroutineScope = SdkScope.scope;
                    CoreExecutor.log("BidMachine", "Init Kt");
                    // Launches a coroutine block in the shared SDK scope as the last start-up
                    // step. It is reached only if every earlier step completed without throwing.
                    CoroutineLauncher.launch(SdkScope.scope, null, null, new InitCoroutineBlock(2, null, 5), 3);

                } catch (Throwable e2) {
                    CoreExecutor.logThrowable(e2);
                }

                return;
            }
            case 26: {
                MraidAdView mraidAdView = (MraidAdView) this.target;
                String value = (String) this.argument;
                int sharedState = MraidAdView.sharedState;
                // Null or empty strings are ignored. Only non-empty content is passed to the
                // view's process method, together with a callback built on the same view.
                if (value != null && !value.isEmpty()) {
                    mraidAdView.process(value, new com.facebook.gamingservices.b(mraidAdView, 11));
                }
                return;
            }
            // Kinds 25 down to 18 use the v23 package, kinds 17 to 10 use v22, and kinds 9 to 2
            // use v21.
            case 25: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                // Converts the Google Mobile Ads AdValue into the adapter's own value form with
                // that version's utilities, then reports it on the ad held by the paid listener.
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 24: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final RewardedAd rewardedAd = (RewardedAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedAd) loadCallback.ad;

                // A null ad leaves estimatedPriceInfo null, and both success callbacks below still
                // run with that null.
                if (rewardedAd != null) {
                    // Field path used to read the estimated price from the loaded ad
                    final String[] array = {"zzb", "zza", "b", "k", "ae"};
                    // extractEstimatedPrice reads the loaded ad along the given path. The
                    // resulting price and the string form of the ad's response info are combined
                    // into one EstimatedPriceInfo.
                    final Waterfall.Result.EstimatedPrice instance =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicUtils.extractEstimatedPrice(array, rewardedAd);
                    final ResponseInfo responseInfo = rewardedAd.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance,
                            responseInfo.toString());
                }
                // The ad gets its own success call before the result handler is told, so any state
                // onLoadSuccess sets is already in place when the handler runs.
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 23: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final AdError loadAdError = (LoadAdError) this.argument;

                final AdResultHandler resultHandler = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedAd) loadCallback.ad;
                final BidError baseError = BidError.NETWORK_LOAD_ERROR;

                // The Google error code and message are attached to a BidError derived from
                // NETWORK_LOAD_ERROR, so the handler receives the network's own reason under a
                // common category.
                resultHandler.onLoadFailed(dynamicAd,
                        new BidError(baseError, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 22: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                // Same conversion and report as kind 25, applied to the v23 interstitial ad.
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 21: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final AdError loadAdError = (LoadAdError) this.argument;
                final AdResultHandler resultHandler = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialAd) loadCallback.ad;
                final BidError baseError = BidError.NETWORK_LOAD_ERROR;

                resultHandler.onLoadFailed(dynamicAd,
                        new BidError(baseError, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 20: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final InterstitialAd interstitialAd = (AdManagerInterstitialAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialAd) loadCallback.ad;

                if (interstitialAd != null) {
                    // Interstitial ads use this six-step path and rewarded ads a five-step one.
                    // Each path is identical across the three version packages.
                    final String[] array2 = {"zzc", "zza", "a", "a", "k", "ae"};
                    final Waterfall.Result.EstimatedPrice instance2 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicUtils.extractEstimatedPrice(array2, interstitialAd);
                    final ResponseInfo responseInfo2 = interstitialAd.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance2,
                            responseInfo2.toString());
                }
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 19: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicAdapterPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicAdapterPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 18: {
                final GamAdLoadCallback loadCallback = (GamAdLoadCallback) this.target;
                final AdError loadAdError = (LoadAdError) this.argument;
                final AdResultHandler resultHandler = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicAdapterAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicAdapterAd) loadCallback.ad;
                final BidError baseError = BidError.NETWORK_LOAD_ERROR;

                // Same error wrapping as kind 23, reported for the v23 adapter ad.
                resultHandler.onLoadFailed(dynamicAd,
                        new BidError(baseError, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 17: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                // Same conversion and report as kind 25, using the v22 utilities for the rewarded
                // ad.
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 16: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final AdError loadAdError = (LoadAdError) this.argument;
                final AdResultHandler resultHandler = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedAd) loadCallback.ad;
                final BidError baseError = BidError.NETWORK_LOAD_ERROR;

                resultHandler.onLoadFailed(dynamicAd,
                        new BidError(baseError, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 15: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final RewardedAd rewardedAd1 = (RewardedAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedAd) loadCallback.ad;

                if (rewardedAd1 != null) {
                    final String[] array7 = {"zzb", "zza", "b", "k", "ae"};
                    final Waterfall.Result.EstimatedPrice instance7 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicUtils.extractEstimatedPrice(array7, rewardedAd1);
                    final ResponseInfo responseInfo7 = rewardedAd1.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance7,
                            responseInfo7.toString());
                }
                // Same order as kind 24: the ad is told first, then the handler, with null price
                // info when the ad was null.
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 14: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 13: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final InterstitialAd pluginGamDynamicInterstitialAd2 = (AdManagerInterstitialAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialAd) loadCallback.ad;

                if (pluginGamDynamicInterstitialAd2 != null) {
                    final String[] array5 = {"zzc", "zza", "a", "a", "k", "ae"};
                    final Waterfall.Result.EstimatedPrice instance5 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicUtils.extractEstimatedPrice(array5, pluginGamDynamicInterstitialAd2);
                    final ResponseInfo responseInfo5 = pluginGamDynamicInterstitialAd2.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance5,
                            responseInfo5.toString());
                }
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 12: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final AdError loadAdError5 = (LoadAdError) this.argument;

                final AdResultHandler mAdapterAdListener5 = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialAd) loadCallback.ad;
                final BidError bidError5 = BidError.NETWORK_LOAD_ERROR;

                // Same error wrapping as the other failure kinds, reported for the v22
                // interstitial ad.
                mAdapterAdListener5.onLoadFailed(dynamicAd,
                        new BidError(bidError5, loadAdError5.getCode(), loadAdError5.getMessage()));
                return;
            }
            case 11: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicAdapterPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicAdapterPaidListener) this.target;
                final AdValue adValuec5 = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicUtils.convertAdValue(adValuec5));
                return;
            }
            case 10: {
                final GamAdLoadCallback loadCallback = (GamAdLoadCallback) this.target;
                final AdError loadAdError6 = (LoadAdError) this.argument;

                final AdResultHandler mAdapterAdListener6 = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicAdapterAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicAdapterAd) loadCallback.ad;
                final BidError bidError6 = BidError.NETWORK_LOAD_ERROR;

                mAdapterAdListener6.onLoadFailed(dynamicAd,
                        new BidError(bidError6, loadAdError6.getCode(), loadAdError6.getMessage()));
                return;
            }
            case 9: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedPaidListener) this.target;
                final AdValue adValuec6 = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils.convertAdValue(adValuec6));
                return;
            }
            case 8: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final RewardedAd adManagerRewardedAd3 = (RewardedAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd) loadCallback.ad;

                if (adManagerRewardedAd3 != null) {
                    final String[] array6 = {"zzb", "zza", "b", "k", "ae"};
                    final Waterfall.Result.EstimatedPrice instance6 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils.extractEstimatedPrice(array6, adManagerRewardedAd3);
                    final ResponseInfo responseInfo6 = adManagerRewardedAd3.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance6,
                            responseInfo6.toString());
                }
                // v21 rewarded success follows the same order as the other versions: the ad is
                // told first, then the handler.
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 7: {
                final GamRewardedLoadCallback loadCallback = (GamRewardedLoadCallback) this.target;
                final AdError loadAdError1 = (LoadAdError) this.argument;

                final AdResultHandler mAdapterAdListener8 = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd) loadCallback.ad;
                final BidError bidError7 = BidError.NETWORK_LOAD_ERROR;

                mAdapterAdListener8.onLoadFailed(dynamicAd,
                        new BidError(bidError7, loadAdError1.getCode(), loadAdError1.getMessage()));
                return;
            }
            case 6: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialPaidListener) this.target;
                final AdValue adValue = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils.convertAdValue(adValue));
                return;
            }
            case 5: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final AdError loadAdError = (LoadAdError) this.argument;

                final AdResultHandler mAdapterAdListener9 = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialAd) loadCallback.ad;
                final BidError bidError8 = BidError.NETWORK_LOAD_ERROR;

                mAdapterAdListener9.onLoadFailed(dynamicAd,
                        new BidError(bidError8, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 4: {
                final GamInterstitialLoadCallback loadCallback = (GamInterstitialLoadCallback) this.target;
                final InterstitialAd adManagerInterstitialAd1 = (AdManagerInterstitialAd) this.argument;
                final AbstractGamDynamicAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialAd) loadCallback.ad;

                if (adManagerInterstitialAd1 != null) {
                    final String[] array3 = {"zzc", "zza", "a", "a", "k", "ae"};
                    final Waterfall.Result.EstimatedPrice instance3 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils.extractEstimatedPrice(array3, adManagerInterstitialAd1);
                    final ResponseInfo responseInfo3 = adManagerInterstitialAd1.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(instance3,
                            responseInfo3.toString());
                }
                // v21 interstitial success follows the same order as the other versions: the ad is
                // told first, then the handler.
                dynamicAd.onLoadSuccess(estimatedPriceInfo);
                ((AdResultHandler) loadCallback.listener).onLoadSucceeded(dynamicAd, estimatedPriceInfo);
                return;
            }
            case 3: {
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterPaidListener paidListener =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterPaidListener) this.target;
                final AdValue adValuec = (AdValue) this.argument;
                paidListener.ad.onPaidEvent(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils.convertAdValue(adValuec));
                return;
            }
            case 2: {
                final GamAdLoadCallback loadCallback = (GamAdLoadCallback) this.target;
                final AdError loadAdErr = (LoadAdError) this.argument;

                final AdResultHandler mAdapterAdListener11 = (AdResultHandler) loadCallback.listener;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterAd dynamicAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterAd) loadCallback.ad;
                final BidError bidErr = BidError.NETWORK_LOAD_ERROR;

                // Same error wrapping as the other failure kinds, reported for the v21 adapter ad.
                mAdapterAdListener11.onLoadFailed(dynamicAd,
                        new BidError(bidErr, loadAdErr.getCode(), loadAdErr.getMessage()));
                return;
            }
            case 1: {
                // Loads or skips one ad unit of a waterfall. The decision uses the loader's ad
                // cache, its format and its loadIndex.
                final WaterfallLoader mWaterfallController = (WaterfallLoader) this.target;
                final Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
                final String waterfallId = mWaterfallController.waterfallId;
                final Logger logger = mWaterfallController.logger;
                final AdCache mAdUnitCache = mWaterfallController.adUnitCache;
                final AdsFormat adsFormat5 = mWaterfallController.adsFormat;
                // Looks up an ad of the same format that is already in the cache, to compare
                // against this unit.
                final AbstractGamDynamicAd adUnit2 = mAdUnitCache.findAvailableAd(adsFormat5);

                // Skips when all three hold: a cached ad exists, this unit's price is not above
                // the cached ad's unit price, and the cache holds at least loadIndex ads of this
                // format. Example: a cached unit at 2.0, this unit at 1.5, two cached ads and
                // loadIndex 2 gives a skip. A unit at 2.5, or only one cached ad, leads to a load
                // instead.
                if (adUnit2 != null && adUnit.getPrice() <= adUnit2.adUnit.getPrice()
                        && mAdUnitCache.countAds(adsFormat5) >= mWaterfallController.loadIndex) {
                    CoreExecutor.runWithLogger(logger, new SkipUnitTask(mWaterfallController, 2));
                    // When skipping, this unit and every unit still pending are recorded as
                    // STATUS_SKIPPED, with no ad and no error, before the waterfall is finished.
                    mWaterfallController.addResultAdUnit(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                            null, null);
                    for (final Waterfall.Configuration.AdUnit skipAdUnit
                            : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) mWaterfallController.pendingAdUnits) {
                        mWaterfallController.addResultAdUnit(skipAdUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                                null, null);
                    }
                    mWaterfallController.finishWaterfall();
                } else {
                    try {
                        // createAd receives the loader's network params, scheduler, format and
                        // unit, plus an object built from the loader. A null return is handled
                        // below.
                        final AbstractGamDynamicAd createInternalAd = mWaterfallController.versionInfo.createAd(
                                mWaterfallController.networkParams, mWaterfallController.scheduler,
                                mWaterfallController.adsFormat, adUnit,
                                new com.moloco.sdk.acm.services.d(mWaterfallController,
                                        15));
                        if (createInternalAd != null) {
                            final ConcurrentHashMap extras = createInternalAd.extras;
                            // The waterfall id and the ad unit id are put into the ad's extras
                            // only when a waterfall id is present; the two keys are always set
                            // together.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                extras.put("gam_waterfall_id", waterfallId);
                                extras.put("gam_ad_unit_id", adUnit.getAdUnitId());
                            }
                            final Context context3 = mWaterfallController.context;
                            final AdResultHandler adResultHandler = new AdResultHandler(mWaterfallController);
                            CoreExecutor.runWithLogger(createInternalAd.logger, new AdEventLogMessage(createInternalAd, 1));
                            final Context applicationContext = context3.getApplicationContext();
                            // The load itself is posted to the main thread with the application
                            // context and a new result handler tied to this loader, so this task
                            // does not wait for the load to finish.
                            MainThread.execute(new DispatchTask2(6, createInternalAd, applicationContext, adResultHandler));

                            // The load-start event is tracked right after posting, not after the
                            // load completes.
                            mWaterfallController.trackEvent(TrackEventType.AdUnitLoadStart, createInternalAd.adUnit,
                                    createInternalAd, null);
                        } else {
                            // A null ad is recorded as skipped with an explanatory error, and the
                            // loader moves on to the next unit.
                            CoreExecutor.runWithLogger(logger, new SkipUnitTask(mWaterfallController, 3));
                            mWaterfallController.addResultAdUnit(
                                    adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                    BidError.create("Can't create InternalAd"));
                            mWaterfallController.loadNext(null);
                        }
                    } catch (Throwable e) {
                        // Any exception during creation or setup is logged, and the unit is
                        // recorded as skipped with an error built from the exception. The
                        // waterfall then continues with loadNext(null), so one failing unit does
                        // not stop the rest.
                        CoreExecutor.logThrowable(e);
                        mWaterfallController.addResultAdUnit(
                                adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                BidError.fromException(
                                        "Exception loading InternalAd object",
                                        e));
                        mWaterfallController.loadNext(null);
                    }
                }
                return;
            }
            case 0:
                // Passes the context to SessionManager.update for the session given as the target.
                SessionManager.update((SessionManager) this.target, (Context) this.argument);
                return;

            default: {
                final com.moloco.sdk.internal.ilrd.p holder = (com.moloco.sdk.internal.ilrd.p) this.target;
                final Object newValue = this.argument;
                // The old value is captured before the holder's value is replaced, so the new
                // value is stored even when nothing else runs.
                final Object oldFormat = holder.b;
                holder.b = newValue;

                // equals is called on the previous value, so the holder must already hold a
                // non-null value. An unchanged value ends the task with no further calls.
                if (!oldFormat.equals(newValue)) {
                    io.bidmachine.media3.exoplayer.y player = ((io.bidmachine.media3.exoplayer.s) holder.d).a;
                    ((Integer) oldFormat).getClass();
                    // The previous value must be an Integer, or the cast above throws
                    // ClassCastException, and so must the new value. The new value is unboxed
                    // once: the same int goes to the event invoker, while the boxed value goes to
                    // both E calls.
                    Integer newFormat = (Integer) newValue;
                    int intValue = newFormat;
                    player.P();
                    player.E(1, 10, newFormat);
                    player.E(2, 10, newFormat);
                    player.m.e(21, new IntEventInvoker(intValue, 3));
                }
                return;
            }
        }
    }
}
