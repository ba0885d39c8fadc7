// Stand-in for a merged helper that the ad SDKs share. As the listener of one url load it holds the
// receiver of its result (a, a Callback), the error to report when no url comes (e), and the
// coroutine scope (c) and tracker (d) that the result is delivered on. As the ad SDK's response
// parser it takes the permission request's reply for an event as text. As the ad's background
// detector it holds the coroutine context of its searches (e) and their sizing (b). As the MRAID
// listener of an HTML ad form (a) it hands the creative's clicks to the form's click callback (e),
// and tells the form of the creative's failures.
package com.moloco.sdk.internal.publisher.nativead;

import android.webkit.WebView;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidAdViewListener;
import io.bidmachine.rendering.internal.adform.html.b;

import java.util.List;
import java.util.Map;

public final class n implements MraidAdViewListener {
    public final Object a;
    public final Object e;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object eventType;
    public final String tag;
    public final String first;
    public final List<?> remaining;

    public n(Object receiver, Object error, Object scope, Object tracker) {
        this.a = receiver;
        this.e = error;
        this.b = null;
        this.c = scope;
        this.d = tracker;
        this.eventType = null;
        this.tag = null;
        this.first = null;
        this.remaining = null;
    }

    public n(Object eventType, String tag, String first, List<?> remaining) {
        this.a = null;
        this.e = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.eventType = eventType;
        this.tag = tag;
        this.first = first;
        this.remaining = remaining;
    }

    public n(Object context, Object sizing) {
        this.a = null;
        this.e = context;
        this.b = sizing;
        this.c = null;
        this.d = null;
        this.eventType = null;
        this.tag = null;
        this.first = null;
        this.remaining = null;
    }

    public Object parse(String body) {
        return body;
    }

    @Override
    public void onOpenBrowser(MraidAdView view, String url) {
        if (e instanceof io.bidmachine.util.Callback) {
            ((io.bidmachine.util.Callback) e).execute(url);
        }
    }

    private void failed(IabError error) {
        if (a instanceof b) {
            ((b) a).z(new DolbyVisionCodec(error.message, 3));
        }
    }

    // The form needs nothing more from the creative's other events.
    @Override
    public void onLoaded(MraidAdView view, String content, Map<String, Object> properties, WebView webView) {
    }

    @Override
    public void onReady(MraidAdView view, WebView webView) {
    }

    @Override
    public void onPlayVideo(MraidAdView view, String url) {
    }

    @Override
    public void onLoadFailed(MraidAdView view, IabError error) {
        failed(error);
    }

    @Override
    public void onShowFailed(MraidAdView view, IabError error) {
        failed(error);
    }

    @Override
    public void onExpired(MraidAdView view, IabError error) {
        failed(error);
    }
}
