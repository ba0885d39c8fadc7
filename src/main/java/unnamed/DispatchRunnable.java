/*
 * Wraps one deferred call as a Runnable: a target, two argument slots, a boolean and a taskType
 * code that run() switches on to pick the action and decide how to cast each slot. The
 * constructors differ only in parameter order; all store the same five fields, and the one taking
 * the network types always sets taskType to 4. Most cases forward to a static helper of another
 * component, while case 1 persists a non-fatal crash event and case 3 sets up a media metrics
 * listener and records its session id. Slots are cast only inside run(), so a slot of the wrong
 * type fails with ClassCastException when the task runs, not when it is built.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.D3;
import com.ironsource.Va;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    // Selects which deferred call run() performs.
    public final int taskType;
    public final Object target;

    /**
     * The String goes into firstArg and the q value into secondArg, matching the casts case 4
     * makes in run().
     */
    public DispatchRunnable(com.vungle.ads.internal.network.r target, com.vungle.ads.internal.network.q secondArg, String firstArg, boolean flag) {
        this.taskType = 4;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.flag = flag;
    }

    public DispatchRunnable(Object target, Object firstArg, Object secondArg, boolean flag, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
    }

    /**
     * Same fields as the other generic constructors; callers must pick the overload whose
     * parameter order matches their arguments, or values land in the wrong slots.
     */
    public DispatchRunnable(Object target, boolean flag, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public DispatchRunnable(boolean flag, Object target, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.flag = flag;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        io.bidmachine.media3.exoplayer.analytics.h metricsListener;
        switch (this.taskType) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) this.target, (String) this.firstArg, (Map) this.secondArg, this.flag);
                return;
            case 1:
                CrashReportCoordinator coordinator = (CrashReportCoordinator) this.target;
                CrashEvent event = (CrashEvent) this.firstArg;
                EventSession session = (EventSession) this.secondArg;
                boolean flagValue = this.flag;
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((ReportPersistence) coordinator.persistence).persistEvent(event, session.id, flagValue);
                return;
            case 2:
                Va.a.b((com.ironsource.p0) this.target, (String) this.firstArg, (D3) this.secondArg, this.flag);
                return;
            case 3:
                Context context = (Context) this.target;
                boolean registerListener = this.flag;
                io.bidmachine.media3.exoplayer.y player = (io.bidmachine.media3.exoplayer.y) this.firstArg;
                io.bidmachine.media3.exoplayer.analytics.i sessionHolder = (io.bidmachine.media3.exoplayer.analytics.i) this.secondArg;
                // getSystemService can return null here, for example when the media metrics
                // service is absent; then no playback session is created.
                MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                if (mediaMetricsManager == null) {
                    metricsListener = null;
                } else {
                    metricsListener = new io.bidmachine.media3.exoplayer.analytics.h(context, mediaMetricsManager.createPlaybackSession());
                }
                // Without a listener, the task logs and returns before touching the player or the
                // session holder.
                if (metricsListener == null) {
                    io.bidmachine.media3.common.util.a.A("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The listener is added to the player's collector only when the flag is set, but
                // the session id below is recorded in both cases.
                if (registerListener) {
                    io.bidmachine.media3.exoplayer.analytics.e collector = player.s_2;
                    collector.f.a(metricsListener);
                }
                LogSessionId sessionId = metricsListener.d.getSessionId();
                // Locking the holder keeps the read of the current id, the check call and the
                // write of the new id together against other threads using the same holder.
                synchronized (sessionHolder) {
                    com.moloco.sdk.acm.services.d state = sessionHolder.b;
                    LogSessionId current = (LogSessionId) state.b;
                    LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
                    io.bidmachine.media3.common.util.a.i(ApiOutlines.isLogSessionIdNone(current));
                    state.b = sessionId;
                }
                return;
            case 4:
                com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r) this.target, (com.vungle.ads.internal.network.q) this.secondArg, (String) this.firstArg, this.flag);
                return;
            case 5:
                com.ironsource.sdk.controller.v.s.l((com.ironsource.sdk.controller.v.s) this.target, this.flag, (String) this.firstArg, (String) this.secondArg);
                return;
            case 6:
                com.applovin.impl.x2.H(this.flag, (MaxAdExpirationListener) this.target, (MaxAd) this.firstArg, (MaxAd) this.secondArg);
                return;
            case 7:
                com.applovin.impl.x2.d(this.flag, (MaxRewardedAdListener) this.target, (MaxAd) this.firstArg, (MaxReward) this.secondArg);
                return;
            case 8:
                com.applovin.impl.x2.J(this.flag, (MaxNativeAdListener) this.target, (String) this.firstArg, (MaxError) this.secondArg);
                return;
            case 9:
                com.applovin.impl.x2.G(this.flag, (MaxAdListener) this.target, (MaxAd) this.firstArg, (MaxError) this.secondArg);
                return;
            case 10:
                com.applovin.impl.x2.K(this.flag, (MaxNativeAdListener) this.target, (MaxNativeAdView) this.firstArg, (MaxAd) this.secondArg);
                return;
            // Covers taskType 11 and any other unmatched value.
            default:
                com.applovin.impl.x2.p(this.flag, (MaxAdListener) this.target, (String) this.firstArg, (MaxError) this.secondArg);
                return;
        }
    }
}
