/*
 * Runnable that carries one of several deferred calls. The kind code set at construction picks the
 * call, and the target, payload, extra and intArg fields are read differently per kind. The
 * specific constructors fix kinds 1, 3, 4 and 5. The general constructor takes any kind and serves
 * kinds 0 and 2.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.ironsource.B;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import io.bidmachine.iab.mraid.MraidAdView;

import java.util.Map;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 4 have their own branches in run; any other value, 5 included, takes the default
     * branch.
     */
    public final int kind;
    public final Object extra;
    public final int intArg;
    public final Object target;
    public final Object payload;

    /**
     * Sets kind 5, so run passes owner, label, number and detail to m.a through the default
     * branch.
     */
    public TaskRunnable(com.applovin.impl.sdk.m owner, String label, int number, String detail) {
        this.kind = 5;
        this.target = owner;
        this.extra = label;
        this.intArg = number;
        this.payload = detail;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object source = this.target;
                Object errorType = this.payload;
                String message = (String) this.extra;
                int code = this.intArg;
                // The argument order differs from the field order: the payload is the error type,
                // intArg the code and extra the message.
                B.j((B) source, (AdapterErrorType) errorType, code, message);
                return;
            case 1:
                MaxUnityAdManager.t((MaxUnityAdManager) this.target, (MaxAdFormat) this.payload, (String) this.extra, this.intArg);
                return;
            case 2:
                EventUploader uploader = (EventUploader) this.target;
                TransportKey transportKey = (TransportKey) this.payload;
                int attempt = this.intArg;
                Runnable callback = (Runnable) this.extra;
                // Case 2 expects the general constructor with an EventUploader target, a
                // TransportKey payload, a Runnable extra and intArg as the attempt number.
                CriticalSectionGuard guard = (CriticalSectionGuard) uploader.guard;
                try {
                    CriticalSectionGuard store = (CriticalSectionGuard) uploader.store;
                    // Fails with NullPointerException before anything runs under the guard if the
                    // uploader has no store.
                    Objects.requireNonNull(store);
                    guard.runGuarded(new GuardedCall(store, 1));
                    // A null active network counts as offline, the same as a network that is
                    // present but not connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) uploader.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.uploadEvents(transportKey, attempt);
                    } else {
                        // When offline, the upload is not tried; a deferred call for the same key
                        // and attempt runs under the guard.
                        guard.runGuarded(new DeferredCall(uploader, transportKey, attempt, 2));
                    }
                    return;
                } catch (GuardLockException e) {
                    // If the guard cannot be taken, the upload is rescheduled one attempt later;
                    // attempt 2 becomes attempt 3, and false is passed as the last argument.
                    int nextAttempt = attempt + 1;
                    ((UploadScheduler) uploader.scheduler).schedule(transportKey, nextAttempt, false);
                    return;
                } finally {
                    // The callback runs on every path: after an upload, after the offline
                    // deferral, after rescheduling, and when another exception propagates.
                    callback.run();
                }
            case 3:
                com.mbridge.msdk.config.component.pipeline.a.a((com.mbridge.msdk.config.component.pipeline.a) this.target, (Map) this.payload, (com.mbridge.msdk.config.dynamic.binddata.wrapper.a) this.extra, this.intArg);
                return;
            case 4:
                io.bidmachine.rendering.internal.adform.html.b adForm = (io.bidmachine.rendering.internal.adform.html.b) this.target;
                int number = this.intArg;
                String label = (String) this.extra;
                String content = (String) this.payload;
                try {
                    // Builds an MraidAdView from the form's context, the number and label, and the
                    // form's own parts, passes content to its f, and hands its WebView to the
                    // measurer when there is one.
                    Context context = adForm.h;
                    io.bidmachine.rendering.measurer.d measurer = adForm.r;
                    MraidAdView mraidAdView = new MraidAdView(context, number, label, null, adForm.y(), 1000L, adForm.s, new com.moloco.sdk.internal.publisher.nativead.n(adForm, adForm.f, adForm.a_4, measurer));
                    mraidAdView.f(content);
                    if (measurer != null) {
                        measurer.x(mraidAdView.getWebView());
                    }
                    // The view is stored on the form only after the steps above succeed, so a
                    // failure leaves the previous value in place.
                    adForm.t = mraidAdView;
                    return;
                } catch (Throwable th) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.Y(th);
                    String errorMessage = th.getMessage();
                    if (errorMessage == null) {
                        // Any Throwable from building the view is reported to the form through z,
                        // using "Unknown error" when the throwable carries no message.
                        errorMessage = "Unknown error";
                    }
                    adForm.z(new io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec(errorMessage, 3));
                    return;
                }
            default:
                com.applovin.impl.sdk.m owner = (com.applovin.impl.sdk.m) this.target;
                String first = (String) this.extra;
                String second = (String) this.payload;
                com.applovin.impl.sdk.m.a(owner, first, this.intArg, second);
                return;
        }
    }

    /**
     * The parameter order differs from the field declarations: number, kind, target, payload,
     * extra.
     */
    public TaskRunnable(int number, int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.intArg = number;
        this.extra = extra;
    }

    public TaskRunnable(MaxUnityAdManager maxUnityAdManager, MaxAdFormat maxAdFormat, String label, int number) {
        this.kind = 1;
        this.target = maxUnityAdManager;
        this.intArg = number;
        this.payload = maxAdFormat;
        this.extra = label;
    }

    public TaskRunnable(com.mbridge.msdk.config.component.pipeline.a pipeline, Map map, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, int number) {
        this.kind = 3;
        this.target = pipeline;
        this.payload = map;
        this.extra = wrapper;
        this.intArg = number;
    }

    public TaskRunnable(io.bidmachine.rendering.internal.adform.html.b adForm, int number, String label, String content) {
        this.kind = 4;
        this.target = adForm;
        this.intArg = number;
        this.extra = label;
        this.payload = content;
    }
}
