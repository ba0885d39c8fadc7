/*
 * Opens GET requests that follow HTTP redirects by hand and hands URL dispatch for a native ad to
 * a coroutine task. openConnection recurses with a hop counter, opens a fresh connection for each
 * valid Location header and reapplies the stored headers each time. It disconnects every
 * intermediate connection and returns only the last one, still open, so the caller must read it
 * and disconnect it. dispatchUrl does nothing when no native ad object was given.
 */
package io.bidmachine.rendering.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moloco.sdk.internal.publisher.nativead.n;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.ConnectionUtils;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.media3.exoplayer.dash.h;
import io.bidmachine.nativead.tasks.NativeTask;
import io.bidmachine.rendering.internal.TrackerBase;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.util.JsonUtils;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import unnamed.TaskLauncher;

public final class RedirectingUrlRequest {
    public static final CoroutineTaskManager dispatcher = new CoroutineTaskManager();

    // Same limit HttpURLConnection applies when it follows redirects itself.
    private static final int MAX_REDIRECTS = 20;

    @NonNull
    public final String requestId;

    @NonNull
    public final Map<String, String> headers;

    @Nullable
    public final n nativeAd;

    @Nullable
    public Runnable controller;

    @Nullable
    public TaskManager taskManager;

    @Nullable
    public final h loader;

    @NonNull
    public final Map<String, String> params;

    /**
     * The maps are stored as given, without copying, so later changes the caller makes to them
     * show through headers and params. controller and taskManager start as null and are set
     * elsewhere.
     */
    public RedirectingUrlRequest(
            @NonNull String requestId,
            @NonNull HashMap<String, String> headers,
            @NonNull HashMap<String, String> params,
            @Nullable h loader,
            @Nullable n nativeAd) {
        this.requestId = requestId;
        this.loader = loader;
        this.headers = headers;
        this.params = params;
        this.nativeAd = nativeAd;
    }

    /**
     * Opens a GET connection and follows redirects whose location is a valid URL.
     */
    @NonNull
    public final HttpURLConnection openConnection(@NonNull String url) throws IOException {
        return openConnection(url, 0);
    }

    @NonNull
    private HttpURLConnection openConnection(@NonNull String url, int redirectCount) throws IOException {
        URL requestUrl = new URL(url);
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) requestUrl.openConnection();
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            int responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(httpURLConnection);
            // Only 301, 302, 303, 305, 307 and 308 count as redirects. Any other code, 304
            // included, falls through and the connection is returned as it is.
            switch (responseCode) {
                case 301:
                case 302:
                case 303:
                case 305:
                case 307:
                case 308:
                    String location = httpURLConnection.getHeaderField("Location");
                    // When the Location header is missing, empty or not a valid URL, the redirect
                    // response itself is returned to the caller rather than raising an error.
                    if (!TextUtils.isEmpty(location) && JsonUtils.isValidUrl(location)) {
                        // The first request plus 20 followed hops are allowed. A redirect that
                        // arrives when the count is already 20 throws instead of opening a 22nd
                        // connection.
                        if (redirectCount >= MAX_REDIRECTS) {
                            throw new IOException("Too many redirects");
                        }
                        // The current hop's connection is released before recursing, so only the
                        // final hop keeps a connection open.
                        ConnectionUtils.disconnect(httpURLConnection);
                        return openConnection(location, redirectCount + 1);
                    }
                    break;
            }
        } catch (Throwable t) {
            ConnectionUtils.disconnect(httpURLConnection);
            throw t;
        }
        return httpURLConnection;
    }

    /**
     * With a non-null URL, this launches a NativeTask built from that URL and case 5. With a null
     * URL, it launches one built from nativeAd.e cast to DolbyVisionCodec and case 4. Both run in
     * the scope taken from nativeAd.c, on the dispatcher of the tracker cast from nativeAd.d.
     */
    public final void dispatchUrl(@Nullable String url) {
        n nativeAd = this.nativeAd;
        if (nativeAd != null) {
            TrackerBase tracker = (TrackerBase) nativeAd.d;
            CoroutineScope scope = (CoroutineScope) nativeAd.c;
            if (url != null) {
                TaskLauncher.launch(scope, tracker.getDispatcher(), null, new NativeTask(nativeAd, url, null, 5), 2);
                return;
            }
            DolbyVisionCodec codec = (DolbyVisionCodec) nativeAd.e;
            TaskLauncher.launch(scope, tracker.getDispatcher(), null, new NativeTask(nativeAd, codec, null, 4), 2);
        }
    }
}
