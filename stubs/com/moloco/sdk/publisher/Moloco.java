// Stand-in for the Moloco ad SDK: its public entry. Initialization starts the SDK's crash reporter and
// its tracking of the app's lifecycle, then runs the SDK's cached init service with the application
// context, as the SDK does; the init answer configures the SDK. The factories make its publisher
// singletons.
package com.moloco.sdk.publisher;

import android.content.Context;

import com.moloco.sdk.acm.recorder.RecorderRegistryCompanion;
import com.moloco.sdk.internal.services.AppLifecycleTracker;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.service_locator.AnalyticsModule;
import com.moloco.sdk.service_locator.ConfigModule;
import com.moloco.sdk.service_locator.InitModule;

import io.bidmachine.ConnectionUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.ContinuationFrame;

public final class Moloco {

    /** Starts the SDK for an app key, on the main thread; the completion gets the init answer, or the failure. */
    public static void initialize(Context context, String appKey, MediationInfo mediationInfo, ContinuationFrame completion) {
        ConnectionUtils.applicationContext = context.getApplicationContext();
        try {
            ((com.moloco.sdk.internal.error.crash.CrashReporter) AnalyticsModule.crashReporter.getValue()).start();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ((AppLifecycleTracker) AnalyticsModule.appLifecycleTracker.getValue()).startTracking();
        CachedInitService initService = (CachedInitService) InitModule.cachedInitService.getValue();
        Configure configure = new Configure(completion);
        Object answer;
        try {
            answer = initService.initializeWithMediation(appKey, mediationInfo, RecorderRegistryCompanion.getRecorder(), configure);
        } catch (Exception failure) {
            answer = ResultKt.createFailure(failure);
        }
        if (answer != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            configure.resumeWith(answer);
        }
    }

    /** Takes the init answer into the SDK's configuration, then hands it on. */
    private static final class Configure extends ContinuationFrame {
        Configure(ContinuationFrame completion) {
            super(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            ((ConfigService) ConfigModule.configService.getValue()).update(result);
            return result;
        }
    }

    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    public static ConcurrentHashMap<String, Object> createAdFactory() {
        return new ConcurrentHashMap<>();
    }

    public static ConcurrentHashMap<String, String> createBidTokenProvider() {
        return new ConcurrentHashMap<>();
    }

    public static ConcurrentHashMap<String, MediationInfo> createMediationInfoStore() {
        return new ConcurrentHashMap<>();
    }
}
