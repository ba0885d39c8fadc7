/*
 * Implements several unrelated callback interfaces in one class. The kind number and target object
 * set by each constructor decide which method makes sense. Each method casts target to the type it
 * needs, so calling one on an instance built for another target throws ClassCastException. Kind 0
 * forwards completion to the broken-creative detector, the onSuccess/onFail pair drives SDK
 * initialization retries, and the other members convert values, report storage space, return a
 * shader or open a URL. The static sendEvent posts an analytics event to a configuration's URL
 * when that configuration lists the action.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.content.Context;
import android.graphics.Shader;
import android.net.Uri;
import android.os.StatFs;
import android.text.TextUtils;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.ErrorLogTask;
import io.bidmachine.InitRequestListener;
import io.bidmachine.SdkInitializer;
import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingErrorTask;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.MainHandler;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.internal.StartupQualityTracker;
import io.bidmachine.media3.exoplayer.dash.h;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.rendering.internal.groups.RenderingGroup;
import io.bidmachine.rendering.internal.view.CompletionListener;
import io.bidmachine.rendering.internal.view.ViewCleanupTarget;
import io.bidmachine.util.Callback;
import io.bidmachine.util.LaunchIntentKt;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.PrefsUtils;
import io.bidmachine.util.file.StorageInfo;
import io.bidmachine.util.gradient.ShaderProvider;
import io.bidmachine.utils.BidError;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CancellableContinuation;

import unnamed.EventReportTask;
import unnamed.InitRetryTask;

public class BrokenCreativeHelper implements CompletionListener, NetworkCallback, ShaderProvider {
    /**
     * Returns true only after the request has been issued. It returns false when the configuration
     * is null, does not list action i, or has an empty URL, or when anything throws. Example: with
     * actions [1, 3] and i = 2 it returns false before any work is queued.
     */
    public static boolean sendEvent(AdExtension.EventConfiguration eventConfiguration, int i, boolean z, long j, long j2,
            AdsType adsType, String str, Double d, Struct struct, BidError bidError) {
        try {
            if (eventConfiguration == null) {
                return false;
            }
            if (!eventConfiguration.getActionsList().contains(Integer.valueOf(i))) {
                return false;
            }
            String url = eventConfiguration.getUrl();
            if (url != null && url.length() != 0) {
                // A report task is queued in either case; an ErrorLogTask takes the place of
                // EventReportTask when an error is given.
                if (bidError == null) {
                    CoreExecutor.execute(new EventReportTask(i, 9));
                } else {
                    CoreExecutor.execute(new ErrorLogTask(i, bidError, 1));
                }
                SDKEvent.Builder finishTime = SDKEvent.newBuilder().setAction(i).setBillable(z)
                        .setContext(eventConfiguration.getContext())
                        .setStartTime(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.q0(j))
                        .setFinishTime(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.q0(j2));
                if (adsType != null) {
                    finishTime.setAdType(io.bidmachine.media3.common.audio.c.j0(adsType.name()));
                }
                // Ad type, network, price and custom params are optional; a null or empty value
                // leaves its field unset.
                if (!TextUtils.isEmpty(str)) {
                    finishTime.setNetwork(io.bidmachine.media3.common.audio.c.j0(str));
                }
                if (d != null) {
                    finishTime.setPrice(d.doubleValue());
                }
                if (struct != null) {
                    finishTime.setCustomParams(struct);
                }
                if (bidError != null) {
                    io.bidmachine.protobuf.sdk.Error.Builder newBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder();
                    io.bidmachine.protobuf.sdk.Error.Data build = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                            .setCode(bidError.code).setDescription(bidError.description).build();
                    io.bidmachine.protobuf.sdk.Error.Builder error = newBuilder.setError(build);
                    // Only one level of reason is copied; a reason's own reason is not sent.
                    BidError bidError2 = bidError.reason;
                    if (bidError2 != null) {
                        io.bidmachine.protobuf.sdk.Error.Data build2 = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                .setCode(bidError2.code).setDescription(bidError2.description).build();
                        error.setReason(build2);
                    }
                    finishTime.setError(error);
                }
                // The built event is the body of a POST to the configured URL.
                new ApiRequest.Builder<>().url(url).setMethod(RequestMethod.Post)
                        .setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(finishTime.build()).request();
                return true;
            }
            return false;
        } catch (Throwable th) {
            CoreExecutor.logThrowable(th);
            return false;
        }
    }

    /**
     * Generic constructor: kind picks the behaviour, and obj must be the type that behaviour casts
     * to, such as a BrokenCreativeDetector for kind 0.
     */
    public BrokenCreativeHelper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;
    /**
     * Not final: its runtime type depends on kind and is fixed only by the constructors.
     */
    public Object target;

    public BrokenCreativeHelper(int i) {
        this.kind = i;
        // Kind 14 gets an h built with 28, which toFloat and toStringSafe cast target to. Any
        // other kind gets a new single-thread executor, one per instance.
        switch (i) {
            case 14:
                this.target = new h(28);
                return;
            default:
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                this.target = newSingleThreadExecutor;
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                BrokenCreativeDetector brokenCreativeDetector = (BrokenCreativeDetector) this.target;
                // A cancelled detector never reports, so listeners are not called after cancel.
                if (!brokenCreativeDetector.cancelled.get()) {
                    brokenCreativeDetector.scope.invoke(brokenCreativeDetector.resultListeners);
                    return;
                }
                return;
            case 5:
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                continuation.resumeWith(null);
                return;
            default:
                // Any kind other than 0 and 5 that reaches here must hold a ViewCleanupTarget.
                ViewCleanupTarget cleanupTarget = (ViewCleanupTarget) this.target;
                PrefsUtils.clear(cleanupTarget.primary);
                PrefsUtils.release(cleanupTarget.secondary);
                return;
        }
    }

    @Override
    public void onFail(Object obj) {
        BidError bidError = (BidError) obj;
        // onFail and onSuccess ignore kind and always treat target as an InitRequestListener.
        SdkInitializer initializer = ((InitRequestListener) this.target).initializer;
        long delay = 0;
        // Backoff is scheduled only when no requests are pending. Otherwise the retry task is
        // posted with no delay, and neither an InitRetryTask nor the tracking listener is
        // triggered.
        if (initializer.pendingRequests.isEmpty()) {
            // retry with a doubling delay, starting at 2 s and capped at 128 s
            long previousDelay = initializer.retryDelay;
            if (previousDelay <= 0) {
                initializer.retryDelay = 2000;
            } else if ((initializer.retryDelay = previousDelay * 2) >= 128000) {
                initializer.retryDelay = 128000;
            }
            delay = initializer.retryDelay;
            CoreExecutor.execute(new InitRetryTask(delay));
            TrackingErrorTask trackingErrorTask = initializer.trackingListener;
            if (trackingErrorTask != null) {
                trackingErrorTask.onFail(bidError);
            }
        }
        MainHandler.handler.postDelayed(initializer.retryTask, delay);
        // The InitLoading event is finished with the error on every failure, whether or not
        // backoff was scheduled.
        initializer.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, bidError);
    }

    @Override
    public void onSuccess(Object obj) {
        InitResponse initResponse = (InitResponse) obj;
        SdkInitializer initializer = ((InitRequestListener) this.target).initializer;
        // Resetting the delay makes the next failure start the backoff again at 2000 ms, and
        // removing retryTask drops a retry that was still waiting.
        initializer.retryDelay = 0;
        MainHandler.handler.removeCallbacks(initializer.retryTask);
        TrackingErrorTask trackingErrorTask = initializer.trackingListener;
        if (trackingErrorTask != null) {
            trackingErrorTask.onSuccess(initResponse);
        }
        // The init answer's event configuration says which of the SDK's events go out, and where.
        initializer.eventTracker.eventConfiguration = initResponse.getWaterfall().getEventConfig();
        initializer.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, null);
        StartupQualityTracker tracker = initializer.qualityTracker;
        try {
            File file = new File(tracker.context.getFilesDir(), "bm/quality/startup");
            // mkdirs returns false when the directory already exists; the result is ignored, and
            // the directory is passed to e0 either way.
            file.mkdirs();
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.e0(file);
        } catch (Throwable th) {
            // recording the startup marker is best effort
        }
    }

    public StorageInfo getStorageInfo() {
        try {
            // Reports the total and available bytes of the filesystem holding the file. StatFs
            // throws for a path it cannot stat, and that case returns null.
            StatFs statFs = new StatFs(((File) this.target).getAbsolutePath());
            return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
        } catch (Throwable unused) {
            return null;
        }
    }

    public Float toFloat(Object obj) {
        h converter = (h) this.target;
        // Tries J, then K widened to float, then parsing the text from toStringSafe. Example: if J
        // and K both return null for "2.5", Float.parseFloat yields 2.5f; for "abc" the
        // NumberFormatException is logged and null is returned.
        if (obj != null) {
            Float floatValue = converter.J(obj);
            if (floatValue != null) {
                return floatValue;
            }
            Integer intValue = converter.K(obj);
            if (intValue != null) {
                return Float.valueOf((float) intValue.intValue());
            }
            String stringSafe = toStringSafe(obj);
            if (stringSafe != null) {
                try {
                    return Float.valueOf(Float.parseFloat(stringSafe));
                } catch (Exception e) {
                    CoreExecutor.logThrowable(e);
                }
            }
        }
        return null;
    }

    public String toStringSafe(Object obj) {
        if (obj == null) {
            return null;
        }
        h converter = (h) this.target;
        // L is tried first. Only when it returns null is the object's own toString used, and an
        // exception from that toString is logged and turned into null.
        String stringValue = converter.L(obj);
        if (stringValue != null) {
            return stringValue;
        }
        try {
            return String.valueOf(obj);
        } catch (Exception e) {
            CoreExecutor.logThrowable(e);
            return null;
        }
    }

    @Override
    public Shader getShader(boolean z) {
        // z is ignored; the same target shader is returned for either value.
        return (Shader) this.target;
    }

    /** Opens an http(s) link in the app that takes it (kind 2); the callback gets the result. */
    public void openUrl(Context context, Uri uri, Callback callback) {
        // target is not used; launchIntent's result is posted to the callback on the main thread.
        MainThread.postCallback(LaunchIntentKt.launchIntent(context, uri.toString()), callback);
    }

    public BrokenCreativeHelper(RenderingGroup group) {
        this.kind = 1;
        this.target = group;
    }

    public BrokenCreativeHelper(AdExtension.EventConfiguration eventConfiguration) {
        boolean z;
        this.kind = 10;
        // the default instance means no configuration was provided
        if (eventConfiguration == AdExtension.EventConfiguration.getDefaultInstance()) {
            z = false;
        } else {
            z = true;
        }
        this.target = z ? eventConfiguration : null;
    }

    public BrokenCreativeHelper(File file) {
        this.kind = 11;
        this.target = file;
    }
}
