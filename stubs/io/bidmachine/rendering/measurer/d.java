// Stand-in for BidMachine's viewability measurer: keeps the web views registered with it; the first
// native (non-web) ad view registered makes its native bridge on a web view of its own.
package io.bidmachine.rendering.measurer;

import android.view.View;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

import unnamed.NativeWebViewBridge;

public class d {
    public final List<WebView> views = new ArrayList<>();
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
    }
}
