/*
 * Each method is a suspending state machine. Its continuation frame keeps a label and the values
 * needed after resumption, and a call may return the coroutine-suspended marker.
 * initializeWithMediation enters runInitStep with the cache allowed, while prepareInit, and the
 * background refresh through it, enter with refresh set, which skips the cache. runInitStep calls
 * InitService.runInitFlow, treats thrown exceptions as failures and retries them, and writes each
 * successful answer to the InitCache under the app key.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.MolocoLogger;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ContinuationFrame;

/**
 * Init with a cache: a cached response of the app key answers at once, and a fresh one is fetched in
 * the background for the next start; otherwise the init flow runs, up to three attempts, and its
 * response is cached.
 */
public final class CachedInitService {

    /**
     * Counts calls, not retries: 3 means a first try and at most two more.
     */
    public static final int MAX_ATTEMPTS = 3;

    public final InitService initService;
    public final InitCache cache;
    public final CoroutineScope scope;

    public CachedInitService(InitService initService, InitCache cache, CoroutineScope scope) {
        this.initService = initService;
        this.cache = cache;
        this.scope = scope;
    }

    /** Fetches a fresh response ahead of time, past the cache. */
    public Object prepareInit(String appKey, MediationInfo mediationInfo, ContinuationFrame continuation) {
        InitPrepareContinuation frame;
        if (continuation instanceof InitPrepareContinuation && (((InitPrepareContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (InitPrepareContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InitPrepareContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                // Setting refresh to true skips the cache lookup, so a network answer is sought
                // and cached. The result is returned as is, either the answer or the suspended
                // marker.
                return runInitStep(appKey, mediationInfo, frame.recorder, true, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public Object runInitStep(String appKey, MediationInfo mediationInfo, MetricsRecorder recorder, boolean refresh, ContinuationFrame continuation) {
        InitStepContinuation frame;
        if (continuation instanceof InitStepContinuation && (((InitStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (InitStepContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InitStepContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // With refresh set the lookup is skipped; otherwise a stored string for the key
                // answers at once.
                String cached = refresh ? null : cache.get(appKey);
                if (cached != null) {
                    // The refresh runs in the service's scope and does not delay this answer. Its
                    // result only updates the cache for later calls.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (launched, done) -> refresh(appKey, mediationInfo, done));
                    return cached;
                }
                // The arguments go into the frame because a resumed call re-enters this method
                // with only the frame.
                frame.savedKey = appKey;
                frame.savedMediation = mediationInfo;
                frame.savedRecorder = recorder;
                frame.savedFlag = refresh;
                frame.maxAttempts = MAX_ATTEMPTS;
                frame.attempt = 1;
                break;
            case 1:
                // This runs on resumption after a suspended attempt. A failure with attempts left
                // raises the count and re-enters the loop below; for example, a failure on attempt
                // 2 of 3 leads to attempt 3.
                if (result instanceof Result.Failure && frame.attempt < frame.maxAttempts) {
                    frame.attempt++;
                    break;
                }
                ResultKt.throwOnFailure(result);
                frame.savedResponse = result;
                cache.put((String) frame.savedKey, result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // An attempt that ends before it suspends returns its answer, or throws its failure.
        while (true) {
            // Label 1 is set before each call, so an attempt that suspends resumes in case 1
            // above.
            frame.label = 1;
            try {
                result = initService.runInitFlow((String) frame.savedKey, (MediationInfo) frame.savedMediation, (MetricsRecorder) frame.savedRecorder, frame);
            } catch (Exception failure) {
                // A thrown exception becomes a failed result, so it is retried like one.
                result = ResultKt.createFailure(failure);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            // The loop stops on success or once the attempts are used up. For example, three
            // failures end with attempt 3, and the third failure is thrown below.
            if (!(result instanceof Result.Failure) || frame.attempt >= frame.maxAttempts) {
                break;
            }
            frame.attempt++;
        }
        ResultKt.throwOnFailure(result);
        // Only a successful answer reaches this put.
        cache.put((String) frame.savedKey, result);
        return result;
    }

    public Object initializeWithMediation(String appKey, MediationInfo mediationInfo, MetricsRecorder recorder, ContinuationFrame continuation) {
        MediationInitContinuation frame;
        if (continuation instanceof MediationInitContinuation && (((MediationInitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (MediationInitContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new MediationInitContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.savedService = this;
                frame.savedAppKey = appKey;
                frame.mediationInfo = mediationInfo;
                frame.recorder = recorder;
                frame.label = 1;
                // Passing refresh as false lets a cached response answer at once.
                return runInitStep(appKey, mediationInfo, recorder, false, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The background refresh: a failure keeps the cached response and is only logged. */
    private Object refresh(String appKey, MediationInfo mediationInfo, Continuation<?> done) {
        try {
            // Refreshed wraps the launched coroutine's continuation, so a suspended prepareInit
            // later resumes it with Unit.
            Object result = prepareInit(appKey, mediationInfo, new Refreshed(done));
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Refreshed.ended(result);
        } catch (Exception failure) {
            // A synchronous exception is logged the same way, so the launched coroutine does not
            // fail and the cached response stays.
            return Refreshed.ended(ResultKt.createFailure(failure));
        }
    }

    private static final class Refreshed extends ContinuationFrame {
        private final Continuation<?> done;

        Refreshed(Continuation<?> done) {
            // It has no completion of its own; invokeSuspend hands the outcome straight to done.
            super(null);
            this.done = done;
        }

        static Object ended(Object result) {
            // Only failures are logged; success and failure both yield Unit.
            if (result instanceof Result.Failure) {
                MolocoLogger.warn("CachedInitService", "Init refresh failed: " + ((Result.Failure) result).exception);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invokeSuspend(Object result) {
            done.resumeWith(ended(result));
            return result;
        }
    }
}
