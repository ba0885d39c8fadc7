// Stand-in for the BidMachine VAST player view (a renderer that is not rebuilt): holds the
// companion banner, a web view that the SDK's web view client (kind 1) serves and whose taps it
// tracks (a tapped banner has had a user gesture), and records the banner clicks that reach it.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.bidmachine.iab.mraid.MraidWebViewClient;
import io.bidmachine.iab.mraid.TapTrackingGestureListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VastView extends FrameLayout {
    public FrameLayout bannerContainer;
    public final Set<WebView> gestureWebViews = new HashSet<>();
    public final String logTag = "VastView";
    public Object banner;
    public final List<String> clickedUrls = new ArrayList<>();

    public VastView(Context context) {
        super(context);
    }

    /** Shows the companion banner's markup below the player. */
    public void showBanner(String html) {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new MraidWebViewClient(this, 1));
        TapTrackingGestureListener taps = new TapTrackingGestureListener();
        GestureDetector detector = new GestureDetector(getContext(), taps);
        webView.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            if (taps.tapped) {
                gestureWebViews.add(webView);
            }
            return false;
        });
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        bannerContainer = new FrameLayout(getContext());
        bannerContainer.addView(webView);
        addView(bannerContainer);
        banner = webView;
    }

    public static void handleBannerClick(VastView view, Object banner, String url) {
        view.clickedUrls.add(url);
    }
}
