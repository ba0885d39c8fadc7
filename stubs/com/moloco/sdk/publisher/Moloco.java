// Stand-in for the Moloco ad SDK: its public entry. Initialization starts the SDK's crash reporter and
// its tracking of the app's lifecycle, then runs the SDK's cached init service with the application
// context, as the SDK does; the init answer configures the SDK, and the caller's listener hears the
// init status. The factories make its publisher singletons.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moloco.sdk.acm.recorder.RecorderRegistryCompanion;
import com.moloco.sdk.internal.services.AppLifecycleTracker;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.service_locator.AnalyticsModule;
import com.moloco.sdk.service_locator.ConfigModule;
import com.moloco.sdk.service_locator.InitModule;

import io.bidmachine.ConnectionUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.ContinuationFrame;
import unnamed.TaggedInvoker;

public final class Moloco {

    /** Starts the SDK for an app key, on the main thread; the listener hears on the main thread whether it started. */
    public static void initialize(Context context, String appKey, MediationInfo mediationInfo, MolocoInitializationListener listener) {
        ConnectionUtils.applicationContext = context.getApplicationContext();
        try {
            ((com.moloco.sdk.internal.error.crash.CrashReporter) AnalyticsModule.crashReporter.getValue()).start();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ((AppLifecycleTracker) AnalyticsModule.appLifecycleTracker.getValue()).startTracking();
        CachedInitService initService = (CachedInitService) InitModule.cachedInitService.getValue();
        Configure configure = new Configure(new Told(listener));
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

    /** Tells the listener the init status (the SDK's task 9), on the main thread. */
    private static final class Told extends ContinuationFrame {
        private final MolocoInitializationListener listener;

        Told(MolocoInitializationListener listener) {
            super(null);
            this.listener = listener;
        }

        @Override
        public Object invokeSuspend(Object result) {
            MolocoInitStatus status = new MolocoInitStatus(!(result instanceof Result.Failure));
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> new TaggedInvoker(9, listener, status).invoke());
            }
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
