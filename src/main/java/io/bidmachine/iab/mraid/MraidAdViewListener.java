/*
 * Callbacks for an MRAID ad view's life: loading, readiness, the creative's requests to open a URL
 * or play a video, failures to load or show, and expiry.
 */
package io.bidmachine.iab.mraid;

import android.webkit.WebView;

import io.bidmachine.iab.IabError;

import java.util.Map;

/** Hears what an MRAID ad view does. */
public interface MraidAdViewListener {
    void onLoaded(MraidAdView view, String content, Map<String, Object> properties, WebView webView);

    void onReady(MraidAdView view, WebView webView);

    void onOpenBrowser(MraidAdView view, String url);

    void onPlayVideo(MraidAdView view, String url);

    void onLoadFailed(MraidAdView view, IabError error);

    void onShowFailed(MraidAdView view, IabError error);

    void onExpired(MraidAdView view, IabError error);
}
