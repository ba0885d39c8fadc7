/*
 * Finishes a deeplink attempt in one of two ways. As a launch callback, execute either reports a
 * successful primary launch and passes the result on, or tries the link's fallbackUrl. As an HTTP
 * response listener, onResponse follows a redirect's Location header. The response path creates a
 * second instance and gives it the failure or the launch, so error statuses and failed launches
 * flow back into execute and end at the fallback URL. The deeplink uri is kept because
 * primaryTrackingUrl and fallbackUrl are read from its query.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import io.bidmachine.UserAgentManager;
import io.bidmachine.rendering.RenderingContext;
import io.bidmachine.rendering.utils.UriLauncher;
import io.bidmachine.util.Callback;
import io.bidmachine.util.JsonUtils;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.PrefsUtils;
import io.bidmachine.util.ProcessingResult;
import io.bidmachine.util.network.HttpResponse;
import io.bidmachine.util.network.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class DeeplinkFallbackHandler implements ResponseListener, Callback {
    public final Context appContext;
    public final Callback callback;
    /**
     * The deeplink that was processed, not the URI being launched; its query carries
     * primaryTrackingUrl and fallbackUrl.
     */
    public final Uri uri;

    // mode selects a variant; every variant is initialised the same way
    public DeeplinkFallbackHandler(Context context, Uri uri, Callback callback, int mode) {
        this.uri = uri;
        this.callback = callback;
        // Only the application context is kept, so the handler can outlive the activity that
        // started the deeplink, and every launch from here uses that context.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    @Override
    public void execute(Object o) {
        ProcessingResult result = (ProcessingResult) o;
        Callback callback = this.callback;
        if (result.success) {
            // the primary link was handled, so report it to the tracking url if one is given
            String queryParameter = this.uri.getQueryParameter("primaryTrackingUrl");
            String decodeUrl = JsonUtils.decodeUrl(queryParameter);
            if (!(decodeUrl == null || decodeUrl.length() == 0)) {
                // The request is built from the decoded tracking URL and the number 27, may get a
                // User-Agent header, and then L() is called on it; nothing it returns affects what
                // the callback receives.
                com.moloco.sdk.acm.eventprocessing.d request = new com.moloco.sdk.acm.eventprocessing.d(decodeUrl, 27);
                String userAgent = null;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f provider = RenderingContext.contextProvider;
                if (provider != null) {
                    userAgent = UserAgentManager.getUserAgent(provider.a_4);
                }
                // With no context provider or an empty user agent, the header is simply not added.
                if (!TextUtils.isEmpty(userAgent)) {
                    ((HashMap) request.c_3).put("User-Agent", userAgent);
                }
                request.L();
            }
            // The callback gets the incoming result object itself, not a fresh SUCCESS.
            MainThread.postCallback(result, callback);
            return;
        }
        String queryParameter2 = this.uri.getQueryParameter("fallbackUrl");
        ProcessingResult failure = ProcessingResult.FAILURE;
        // With no fallbackUrl the attempt ends here, and the callback receives the shared FAILURE
        // constant rather than the incoming result.
        if (queryParameter2 == null || queryParameter2.length() == 0) {
            MainThread.postCallback(failure, callback);
            return;
        }
        Uri uri = null;
        try {
            String decodeUrl2 = JsonUtils.decodeUrl(queryParameter2);
            Uri parse = Uri.parse(decodeUrl2);
            if (parse != null) {
                uri = parse;
            }
        } catch (Throwable unused) {
        }
        if (uri == null) {
            MainThread.postCallback(failure, callback);
            return;
        }
        // The fallback launch is completed through a separate object built from 12, the deeplink
        // and the callback, rather than through this handler.
        UriLauncher.launch(this.appContext, uri, new io.bidmachine.media3.exoplayer.video.c(12, this.uri, this.callback));
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        ProcessingResult failure = ProcessingResult.FAILURE;
        String str = null;
        Callback callback = this.callback;
        // A null response fails at once, without trying fallbackUrl.
        if (httpResponse == null) {
            MainThread.postCallback(failure, callback);
            return;
        }
        int i = httpResponse.statusCode;
        // no content: nothing to redirect to
        if (i == 204) {
            MainThread.postCallback(failure, callback);
            return;
        }
        DeeplinkFallbackHandler deeplinkFallbackHandler = new DeeplinkFallbackHandler(this.appContext, this.uri, callback, 1);
        // client and server errors go straight to the fallback handling
        if (400 <= i && i < 600) {
            MainThread.postCallback(failure, deeplinkFallbackHandler);
            return;
        }
        // Any status not handled above, such as 200 or 302, reaches this point. Only the first
        // value stored under the exact key Location is used.
        Map map = (Map) httpResponse.headers;
        if (map != null) {
            List list = (List) map.get("Location");
            if (list != null) {
                str = (String) CollectionsKt.firstOrNull(list);
            }
        }
        Uri uri = null;
        if (str != null) {
            try {
                // Parse errors leave uri null, which leads to the fallback path below.
                uri = PrefsUtils.parseUri(str);
            } catch (Throwable unused) {
            }
        }
        if (uri == null) {
            MainThread.postCallback(failure, deeplinkFallbackHandler);
            return;
        }
        UriLauncher.launch(this.appContext, uri, deeplinkFallbackHandler);
    }
}
