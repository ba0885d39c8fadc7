/*
 * The constructor keeps the init URL, gives the quality tracker the application context and builds
 * the starter's store. prepare then creates the tracking-error task on its first call and starts
 * the InitLoading event. Next it posts the default EventConfiguration to initUrl through
 * ApiRequest with InitDataBinder. The reply arrives parsed as an InitResponse at a
 * BrokenCreativeHelper that holds an InitRequestListener for this initializer.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.RequestMethod;
import io.bidmachine.internal.SdkConfig2;
import io.bidmachine.internal.StartupQualityTracker;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.tracking.EventTracker;

import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.InitFlag;

/**
 * The SDK's start-up state: what DispatchTask kind 27 initialises, and the init request that it
 * sends to initUrl and sends again after a failure.
 */
public final class SdkInitializer {
    public final String initUrl;
    public final SdkConfig2 sdkConfig = new SdkConfig2();
    public final PrefsObserver prefsObserver = PrefsObserver.getInstance();
    public final InitFlag initFlag = new InitFlag();
    public final SdkStarter starter = new SdkStarter();
    public final SessionManager componentInitializer = new SessionManager();
    public final StartupQualityTracker qualityTracker = new StartupQualityTracker();
    public final ConcurrentLinkedQueue<Object> pendingRequests = new ConcurrentLinkedQueue<>();
    public final EventTracker eventTracker = new EventTracker(this, new com.moloco.sdk.acm.eventprocessing.d(
        new BrokenCreativeHelper(AdExtension.EventConfiguration.getDefaultInstance()))) {
    };
    /**
     * This is one fixed Runnable that calls prepare, so each time it runs, the whole init sequence
     * is repeated.
     */
    public final Runnable retryTask = this::prepare;
    public long firstLaunchTime;
    public long retryDelay;
    public TrackingErrorTask trackingListener;

    public SdkInitializer(Context context, String initUrl) {
        this.initUrl = initUrl;
        // The application context is kept rather than the caller's, so the tracker never holds on
        // to an Activity.
        qualityTracker.context = context.getApplicationContext();
        starter.store = new com.moloco.sdk.acm.services.d(com.moloco.sdk.internal.publisher.j0.a(context));
    }

    /** Sends the init request; its answer goes to a BrokenCreativeHelper in the init role. */
    public void prepare() {
        // The task is made only on the first call, so later calls to prepare reuse the same
        // instance.
        if (trackingListener == null) {
            trackingListener = new TrackingErrorTask(qualityTracker.context);
        }
        // The loading event is started before the init request is sent.
        eventTracker.eventStart(TrackEventType.InitLoading, null);
        new ApiRequest.Builder<>().url(initUrl).setMethod(RequestMethod.Post)
            .setDataBinder(new ApiRequest.InitDataBinder())
            .setRequestData(AdExtension.EventConfiguration.getDefaultInstance())
            .setCallback(new BrokenCreativeHelper(new InitRequestListener(this), 3)).request();
    }
}
