/*
 * runInitFlow is a suspending state machine with one suspension point, the POST to initUrl. On
 * first entry it reads app and device info, builds the body, sets label 1 and returns the network
 * client's result, either the answer or the suspended marker. On resumption it rethrows a failed
 * post or returns the answer unchanged. Retries and caching are left to CachedInitService.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.SdkInfoProvider;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.ResultKt;

import unnamed.ContinuationFrame;

/** Runs the SDK's init request: the app and device signals go to the init URL, and its answer comes back. */
public final class InitService {

    /** Where init requests go; a run points it at this machine. */
    public static String initUrl = "http://localhost/moloco/init";

    public final AppInfoService appInfoService;
    public final DeviceInfoService deviceInfoService;
    public final UserTracker userTracker;
    public final NetworkClient networkClient;
    public final SdkInfoProvider sdkInfoProvider;

    public InitService(AppInfoService appInfoService, DeviceInfoService deviceInfoService, UserTracker userTracker, NetworkClient networkClient, SdkInfoProvider sdkInfoProvider) {
        this.appInfoService = appInfoService;
        this.deviceInfoService = deviceInfoService;
        this.userTracker = userTracker;
        this.networkClient = networkClient;
        this.sdkInfoProvider = sdkInfoProvider;
    }

    public Object runInitFlow(String appKey, MediationInfo mediationInfo, MetricsRecorder recorder, ContinuationFrame continuation) {
        InitFlowContinuation frame;
        // A resumed frame of this type carries the sign bit in label, and clearing it leaves the
        // step to continue from.
        if (continuation instanceof InitFlowContinuation && (((InitFlowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (InitFlowContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InitFlowContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // These fields keep the values needed after a suspension, since the method is
                // re-entered with only the frame.
                frame.savedService = this;
                frame.savedParams = appKey;
                frame.recorder = recorder;
                frame.appInfo = appInfoService.appInfo();
                frame.deviceInfo = deviceInfoService.deviceInfo();
                // For example, key k, package p, model m and no mediation give
                // "appKey=k&package=p&device=m"; "&mediation=" and the name are added only when
                // mediationInfo is set.
                String body = "appKey=" + appKey + "&package=" + frame.appInfo.packageName + "&device=" + frame.deviceInfo.model
                        + (mediationInfo != null ? "&mediation=" + mediationInfo.name : "");
                frame.label = 1;
                // The value is returned directly, so the caller sees either the answer or the
                // suspended marker.
                return networkClient.post(initUrl, body, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
