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

    public void x(WebView view) {
        views.add(view);
    }

    public void w(View view) {
        if (bridge == null) {
            bridge = new NativeWebViewBridge(new WebView(view.getContext()));
        }
        nativeViews.add(view);
    }
}
