// Stand-in for BidMachine's viewability measurer: keeps the web views registered with it.
package io.bidmachine.rendering.measurer;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<WebView> views = new ArrayList<>();

    public void x(WebView view) {
        views.add(view);
    }
}
