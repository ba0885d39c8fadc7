// Stand-in for the ad SDK's merged helper kept under this minified name. As a session tracker it
// holds the started events per tracking key (c_3) and the session's event configuration (b_3). As
// a tracking URL callback (kind 11) it fires the TrackingError URLs when the request fails. As an
// ad's animation holder it maps ad forms to their views and view ids to running animations. Kind 27
// is a tracking GET of one URL (b_3) with its headers (c_3), sent by L(). As the response listener
// of an inline-install link (kind 30) it opens a store Location inline, and hands any other answer
// to the link's fallback handler.
package com.moloco.sdk.acm.eventprocessing;

import android.view.View;

import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingUrlResolver;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.animation.Animation;
import io.bidmachine.tracking.EventState;
import io.bidmachine.tracking.SessionTracker;
import io.bidmachine.utils.BidError;
import io.bidmachine.util.network.HttpRequest;
import io.bidmachine.util.network.HttpResponse;
import io.bidmachine.util.network.ResponseListener;
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkFallbackHandler;
import io.bidmachine.rendering.internal.deeplinkprocessor.InlineInstallProcessor;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d implements SessionTracker, NetworkCallback, ResponseListener {
    public final int kind;
    public final Object c_3;
    public final Object b_3;
    public final EventState state;
    public final TrackEventType type;
    /** As an ad's animation holder: the running animation per view id, and the view of each ad form. */
    public final ConcurrentHashMap<Integer, Animation> d = new ConcurrentHashMap<>();
    public final Map<AdForm, View> views = new ConcurrentHashMap<>();
    /** As the metrics client's lifecycle starter (kind 12): set once observing has started. */
    public final java.util.concurrent.atomic.AtomicBoolean d_3 = new java.util.concurrent.atomic.AtomicBoolean();

    /** The metrics client's lifecycle starter: the app lifecycle (b_3) and its observer (c_3). */
    public d(androidx.lifecycle.Lifecycle lifecycle, com.moloco.sdk.acm.services.ApplicationLifecycleObserver observer) {
        this.kind = 12;
        this.b_3 = lifecycle;
        this.c_3 = observer;
        this.state = null;
        this.type = null;
    }

    public d(Object sessionConfig) {
        this.kind = 0;
        this.c_3 = new ConcurrentHashMap<>();
        this.b_3 = sessionConfig;
        this.state = null;
        this.type = null;
    }

    public d(int kind, List errorUrls, EventState state, TrackEventType type) {
        this.kind = kind;
        this.c_3 = errorUrls;
        this.b_3 = null;
        this.state = state;
        this.type = type;
    }

    /** As an ad's animation holder: cancels the running animations as the ad goes (the SDK's block 24). */
    public void releaseAnimations() throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(this, null, 24));
    }

    public View w(AdForm adForm) {
        return views.get(adForm);
    }

    /**
     * Shows [view] as [model] says: runs [start] as the appearance starts and [end] when it is over,
     * after the model's duration, or at once when [instant] is set. Plays no animation itself.
     */
    public void v(View view, io.bidmachine.rendering.model.f model, boolean instant, String placement, Runnable start,
                  Runnable end) {
        view.setTag(placement);
        view.setVisibility(View.VISIBLE);
        start.run();
        if (instant) {
            end.run();
        } else {
            view.postDelayed(end, model.duration);
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFail(Object error) {
        if (c_3 instanceof List) {
            int code = error instanceof BidError ? ((BidError) error).code : -1;
            for (Object url : (List) c_3) {
                TrackingUrlResolver.send(TrackingUrlResolver.buildUrl((String) url, state, type.getActionValue(), code,
                    null), null);
            }
        }
    }

    private Context context;

    public d(String url, int kind) {
        this.kind = kind;
        this.b_3 = url;
        this.c_3 = new HashMap<String, String>();
        this.state = null;
        this.type = null;
    }

    public d(Context context, InlineInstallProcessor inline, DeeplinkFallbackHandler fallback) {
        this.kind = 30;
        this.context = context;
        this.b_3 = inline;
        this.c_3 = fallback;
        this.state = null;
        this.type = null;
    }

    /** Sends the tracking GET. */
    public void L() {
        new HttpRequest((String) b_3, 1, (HashMap) c_3, new HashMap(), 1, null, null, null, null, response -> { })
                .enqueue(HttpRequest.defaultTaskManager);
    }

    @Override
    public void onResponse(HttpResponse response) {
        List<String> location = response == null || response.headers == null ? null : response.headers.get("Location");
        Uri uri = location == null || location.isEmpty() ? null : Uri.parse(location.get(0));
        InlineInstallProcessor inline = (InlineInstallProcessor) b_3;
        if (uri != null && inline.canProcess(uri)) {
            inline.process(context, uri, (DeeplinkFallbackHandler) c_3);
        } else {
            ((DeeplinkFallbackHandler) c_3).onResponse(response);
        }
    }
}
