/*
 * Runs one of thirty actions chosen by tag, using three untyped arguments captured at
 * construction. Each case casts arg1 to arg3 to the types its call needs, so whoever builds the
 * task must pair a tag with arguments of matching types, or run throws ClassCastException. Tags 0
 * to 28 each have a case, and any other value, negative ones included, goes to the default. Most
 * cases forward to a static method of an imported SDK class. The rest do the work inline: loading
 * or showing an ad with its state set first and failures reported, dropping a finished task from a
 * per-format cache, refreshing a media period tracker, joining a surface sync group, relaying
 * viewability events, and filling device and init request fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.window.SurfaceSyncGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.rb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdEventBridge;
import io.bidmachine.ads.networks.gam_dynamic.AdEventBridgeWrapper;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.FullscreenAd;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.util.Callback;
import io.bidmachine.util.LaunchIntentKt;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;
import io.bidmachine.utils.BidError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class DispatchTask2 implements Runnable {
    /**
     * Picks the branch in run; a value with no case of its own runs the default branch.
     */
    public final int tag;
    /**
     * The arguments are stored as Object and cast only inside run, so a wrong type shows up when
     * the task runs, not when it is built.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchTask2(int t, Object a1, Object a2, Object a3) {
        this.tag = t;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                // Tags 0 to 2 only cast their three arguments and pass them, in order, to a static
                // method.
                com.applovin.impl.i2.b((com.applovin.impl.i2) this.arg1, (com.applovin.impl.h2) this.arg2, (List) this.arg3);
                break;
            case 1:
                AdRequest.n((io.bidmachine.t1) this.arg1, (MaskedSignals.Builder) this.arg2, (io.bidmachine.internal.u0) this.arg3);
                break;
            case 2:
                BidMachine.b((BidTokenCallback) this.arg1, (Context) this.arg2, (AdPlacementConfig) this.arg3);
                break;
            case 3: {
                io.bidmachine.ads.networks.gam.h adCache = (io.bidmachine.ads.networks.gam.h) this.arg1;
                io.bidmachine.ads.networks.gam.i task = (io.bidmachine.ads.networks.gam.i) this.arg2;
                AdsFormat adsFormat = (AdsFormat) this.arg3;
                // getClass is only a null check: a null adCache throws NullPointerException before
                // the task runs.
                adCache.getClass();
                // The task runs on this thread before its id is read, so the cache entry is
                // removed only after the task finishes; if run throws, the entry stays.
                task.run();
                String uniqueId = task.a_4;
                // The per-format map in adCache.b is only touched while holding adCache.c. A
                // format with no map yet is skipped, and removing an id that is not present leaves
                // the map unchanged.
                synchronized (adCache.c) {
                    Map map = (Map) adCache.b.get(adsFormat);
                    if (map != null) {
                        map.remove(uniqueId);
                    }
                }
                break;
            }
            case 4: {
                io.bidmachine.ads.networks.gam.n ad = (io.bidmachine.ads.networks.gam.n) this.arg1;
                Context context = (Context) this.arg2;
                com.moloco.sdk.acm.services.d listener = (com.moloco.sdk.acm.services.d) this.arg3;
                try {
                    // f is set to 2 before d starts loading, so the ad already holds that value
                    // even if d throws.
                    ad.f = 2;
                    ad.d(context, listener);
                } catch (Throwable th) {
                    CoreExecutor.logThrowable(th);
                    BidError.fromException("Exception loading InternalGAM object", th);
                    listener.B();
                }
                break;
            }
            case 5: {
                io.bidmachine.ads.networks.gam.p ad = (io.bidmachine.ads.networks.gam.p) this.arg1;
                Activity activity = (Activity) this.arg2;
                io.bidmachine.ads.networks.gam.d listener = (io.bidmachine.ads.networks.gam.d) this.arg3;
                try {
                    // f becomes 4 before g shows the ad, while the load path in tag 4 uses 2.
                    ad.f = 4;
                    ad.g(activity, listener);
                } catch (Throwable th) {
                    // The failure reaches processShowFail by going from the listener, cast to c,
                    // through its a field to that callback's host. The error passed is the
                    // BidError built from the caught Throwable.
                    CoreExecutor.logThrowable(th);
                    BidError error = BidError.fromException("Exception showing InternalGAM object", th);
                    ((AdProcessCallback) ((AdFormCallbackBase) ((io.bidmachine.ads.networks.gam.c) listener).a).host)
                            .processShowFail(error);
                }
                break;
            }
            case 6: {
                AbstractGamDynamicAd ad = (AbstractGamDynamicAd) this.arg1;
                Context context = (Context) this.arg2;
                AdResultHandler handler = (AdResultHandler) this.arg3;
                try {
                    // State 2 is set before loading, and a failure goes to onLoadFailed with this ad.
                    ad.state = 2;
                    ad.load(context, handler);
                } catch (Throwable error) {
                    CoreExecutor.logThrowable(error);
                    handler.onLoadFailed(ad, BidError.fromException("Exception loading InternalAd object", error));
                }
                break;
            }
            case 7: {
                FullscreenAd fullscreenAd = (FullscreenAd) this.arg1;
                Activity activity = (Activity) this.arg2;
                AdEventBridgeWrapper adEventBridge = (AdEventBridgeWrapper) this.arg3;
                // A null fullscreenAd throws NullPointerException here, before the state is
                // changed.
                fullscreenAd.getClass();
                try {
                    // State 4 marks the show attempt before showAd runs, matching tag 5.
                    fullscreenAd.state = 4;
                    fullscreenAd.showAd(activity, adEventBridge);
                } catch (Throwable error) {
                    // The error goes to processShowFail through the bridge's adListener host,
                    // which needs the wrapper to be an AdEventBridge.
                    CoreExecutor.logThrowable(error);
                    BidError bidError = BidError.fromException("Exception showing InternalAd object", error);
                    ((AdProcessCallback) ((AdFormCallbackBase) ((AdEventBridge) adEventBridge).adListener).host)
                            .processShowFail(bidError);
                }
                break;
            }
            case 8: {
                io.bidmachine.media3.exoplayer.l0 owner = (io.bidmachine.media3.exoplayer.l0) this.arg1;
                ListBuilder listBuilder = (ListBuilder) this.arg2;
                io.bidmachine.media3.exoplayer.source.c0 periodId = (io.bidmachine.media3.exoplayer.source.c0) this.arg3;
                // owner.j is cast to the analytics object, whose tracker d and source g are
                // updated below.
                io.bidmachine.media3.exoplayer.analytics.e analytics = (io.bidmachine.media3.exoplayer.analytics.e) owner.j;
                BuiltList periods = listBuilder.build();
                com.moloco.sdk.acm.eventprocessing.h tracker = analytics.d;
                io.bidmachine.media3.common.n0 source = analytics.g;
                source.getClass();
                tracker.getClass();
                // tracker.b takes the newly built period list.
                tracker.b = FrozenList.copyOf(periods);
                // With a non-empty list, e becomes the first period and f becomes periodId. With
                // an empty list both keep their old values, and periodId is not null-checked.
                if (!periods.isEmpty()) {
                    tracker.e = (io.bidmachine.media3.exoplayer.source.c0) periods.get(0);
                    periodId.getClass();
                    tracker.f = periodId;
                }
                // d is only computed while it is still null, from the source, the period list, e
                // and tracker.a; a d that already exists is kept.
                if ((io.bidmachine.media3.exoplayer.source.c0) tracker.d == null) {
                    tracker.d = com.moloco.sdk.acm.eventprocessing.h.e(source, (FrozenList) tracker.b,
                            (io.bidmachine.media3.exoplayer.source.c0) tracker.e, (io.bidmachine.media3.common.p0) tracker.a);
                }
                // Last, g receives what j returns from the source cast to y.
                tracker.g(((io.bidmachine.media3.exoplayer.y) source).j());
                break;
            }
            case 9: {
                io.bidmachine.media3.exoplayer.audio.f syncHelper = (io.bidmachine.media3.exoplayer.audio.f) this.arg1;
                SurfaceView surfaceView = (SurfaceView) this.arg2;
                io.bidmachine.media3.exoplayer.a callback = (io.bidmachine.media3.exoplayer.a) this.arg3;
                syncHelper.getClass();
                // When the view has no root surface control, nothing else in this case runs, and
                // that includes the callback.
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    // The group is stored in syncHelper.b before the root control is added. The
                    // callback runs after the add and before g gets the root control.
                    SurfaceSyncGroup group = io.bidmachine.media3.ui.w.a();
                    syncHelper.b = group;
                    // group.add returns whether the root control joined the group, and that
                    // boolean goes to i.
                    io.bidmachine.media3.common.util.a.i(group.add(rootSurfaceControl, new TaggedRunnable(26)));
                    callback.run();
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.a.g(rootSurfaceControl,
                            io.bidmachine.media3.exoplayer.audio.v.c());
                }
                break;
            }
            case 10: {
                io.bidmachine.rendering.ad.fullscreen.e ad = (io.bidmachine.rendering.ad.fullscreen.e) this.arg1;
                io.bidmachine.util.viewabilitytracker.model.a state = (io.bidmachine.util.viewabilitytracker.model.a) this.arg2;
                DolbyVisionCodec event = (DolbyVisionCodec) this.arg3;
                // The listener is read from c when the task runs; if it is null then, the event is
                // dropped without an error.
                com.moloco.sdk.acm.eventprocessing.c listener = ad.c;
                if (listener != null) {
                    listener.h(ad, state, event);
                }
                break;
            }
            case 11: {
                io.bidmachine.rendering.ad.view.h adView = (io.bidmachine.rendering.ad.view.h) this.arg1;
                io.bidmachine.util.viewabilitytracker.model.a state = (io.bidmachine.util.viewabilitytracker.model.a) this.arg2;
                DolbyVisionCodec event = (DolbyVisionCodec) this.arg3;
                // As in tag 10, a null j when the task runs drops the event silently.
                io.bidmachine.rendering.ad.a listener = adView.j;
                if (listener != null) {
                    listener.h(adView, state, event);
                }
                break;
            }
            case 12: {
                io.bidmachine.rendering.measurer.a measurer = (io.bidmachine.rendering.measurer.a) this.arg1;
                Handler handler = (Handler) this.arg2;
                Runnable runnable = (Runnable) this.arg3;
                // measurer.a is cleared before the runnable is posted, so the runnable finds it
                // empty; post only queues the runnable on the handler's thread.
                measurer.a.clear();
                handler.post(runnable);
                break;
            }
            case 13: {
                io.bidmachine.b2 source = (io.bidmachine.b2) this.arg1;
                InitRequest.Builder builder = (InitRequest.Builder) this.arg2;
                io.bidmachine.t1 params = (io.bidmachine.t1) this.arg3;
                // v.b is called with source.a before v.a takes the same argument to give the Ifa
                // value.
                io.bidmachine.v.b(source.a);
                builder.setIfa(io.bidmachine.v.a(source.a));
                String ifv = (String) params.n_2.b;
                // Ifv is set only when params.n_2.b is non-null and non-empty; otherwise the
                // builder keeps whatever Ifv it already had.
                if (!TextUtils.isEmpty(ifv)) {
                    builder.setIfv(ifv);
                }
                break;
            }
            case 14: {
                DeviceInfo deviceInfo = (DeviceInfo) this.arg1;
                MaskedSignals.Builder builder = (MaskedSignals.Builder) this.arg2;
                io.bidmachine.internal.u0 masker = (io.bidmachine.internal.u0) this.arg3;
                String model = deviceInfo.getModel();
                int unused = io.bidmachine.util.m.a;
                // Model and HWV are handled separately. A null value skips that field, and a
                // present one goes through D, then masker.a, then j0 before it is set.
                if (model != null) {
                    builder.setModel(io.bidmachine.media3.common.audio.c.j0(masker.a(com.moloco.sdk.internal.publisher.j0.D(model))));
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder.setHwv(io.bidmachine.media3.common.audio.c.j0(masker.a(com.moloco.sdk.internal.publisher.j0.D(hwv))));
                }
                break;
            }
            case 15: {
                Context context = (Context) this.arg1;
                String name = (String) this.arg2;
                Callback callback = (Callback) this.arg3;
                // A null context throws NullPointerException before the name is converted.
                context.getClass();
                // The name is converted by Z. launchIntent then gets the context and the converted
                // name, and postCallback receives that result together with the callback.
                String converted = io.bidmachine.media3.common.audio.c.Z(name);
                HandlerTaskManager taskHandler = MainThread.mainHandler;
                MainThread.postCallback(LaunchIntentKt.launchIntent(context, converted), callback);
                break;
            }
            // Tags 16 to 28 only cast their arguments and forward them in order to a static
            // method; tag 19 passes arg3 as a plain Object.
            case 16:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.arg1,
                        (com.vungle.ads.internal.model.j3) this.arg2, (com.vungle.ads.internal.network.o) this.arg3);
                break;
            case 17:
                com.applovin.impl.k4.f((com.applovin.impl.k4) this.arg1, (View) this.arg2, (List) this.arg3);
                break;
            case 18:
                com.applovin.impl.k4.a((com.applovin.impl.k4) this.arg1, (String) this.arg2, (Runnable) this.arg3);
                break;
            case 19:
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) this.arg1, (Long) this.arg2, this.arg3);
                break;
            case 20:
                com.applovin.impl.q7.b((com.applovin.impl.sdk.l) this.arg1, (String) this.arg2, (com.applovin.impl.sdk.ad.b) this.arg3);
                break;
            case 21:
                com.applovin.impl.q8.d((com.applovin.impl.q8) this.arg1, (com.applovin.impl.sdk.network.e) this.arg2,
                        (AppLovinPostbackListener) this.arg3);
                break;
            case 22:
                com.ironsource.rb.d((Context) this.arg1, (LevelPlayInitRequest) this.arg2, (LevelPlayInitListener) this.arg3);
                break;
            case 23:
                com.ironsource.rb.e((com.ironsource.ne) this.arg1, (LevelPlayInitListener) this.arg2, (com.ironsource.ne) this.arg3);
                break;
            case 24:
                rb$a.c((LevelPlayInitListener) this.arg1, (com.ironsource.e5) this.arg2, (com.ironsource.ne) this.arg3);
                break;
            case 25:
                com.applovin.impl.s8.b((WebView) this.arg1, (String) this.arg2, (com.applovin.impl.x4) this.arg3);
                break;
            case 26:
                com.applovin.impl.u5.e((com.applovin.impl.u5) this.arg1, (com.applovin.impl.i5) this.arg2,
                        (com.applovin.impl.h5.a) this.arg3);
                break;
            case 27:
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v) this.arg1, (Context) this.arg2,
                        (CountDownLatch) this.arg3);
                break;
            case 28:
                com.applovin.impl.x2.I((MaxAdReviewListener) this.arg1, (String) this.arg2, (MaxAd) this.arg3);
                break;
            // Every tag outside 0 to 28 lands here, so this branch needs arguments of types x4,
            // Executor and x4.b.
            default:
                com.applovin.impl.x4.e((com.applovin.impl.x4) this.arg1, (Executor) this.arg2, (com.applovin.impl.x4.b) this.arg3);
                break;
        }
    }
}
