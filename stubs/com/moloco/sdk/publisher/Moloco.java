// Stand-in for the Moloco ad SDK: its public entry. Initialization starts the SDK's cached init
// service with the application context, as the SDK does, after starting its crash reporter; the
// factories make its publisher singletons.
package com.moloco.sdk.publisher;

import android.content.Context;

import com.moloco.sdk.acm.recorder.RecorderRegistryCompanion;
import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.service_locator.InitModule;

import io.bidmachine.ConnectionUtils;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.ContinuationFrame;

public final class Moloco {

    /** Starts the SDK for an app key; the completion gets the init response, or the failure. */
    public static Object initialize(Context context, String appKey, MediationInfo mediationInfo, ContinuationFrame completion) {
        ConnectionUtils.applicationContext = context.getApplicationContext();
        try {
            ((com.moloco.sdk.internal.error.crash.CrashReporter) com.moloco.sdk.service_locator.AnalyticsModule.crashReporter.getValue()).start();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        CachedInitService initService = (CachedInitService) InitModule.cachedInitService.getValue();
        return initService.initializeWithMediation(appKey, mediationInfo, RecorderRegistryCompanion.getRecorder(), completion);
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
