// Stand-in for BidMachine's viewability measurer: keeps the web views registered with it, and the
// native (non-web) ad views, which it measures through one native bridge web view of its own.
package io.bidmachine.rendering.measurer;

import android.view.View;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

import unnamed.NativeWebViewBridge;

public class d {
    public final List<WebView> views = new ArrayList<>();
    public final List<View> nativeViews = new ArrayList<>();
    public NativeWebViewBridge bridge;
    /** The bridge's web view, which the measurer owns (the bridge holds it weakly). */
    private WebView bridgeView;

    public void x(WebView view) {
        views.add(view);
    }

    public void w(View view) {
        if (bridge == null) {
            bridgeView = new WebView(view.getContext());
            bridge = new NativeWebViewBridge(bridgeView);
        }
        nativeViews.add(view);
    }
}
