// Stand-in for an IronSource SDK internal (minified name): swaps the banner's shown view for a new one.
package com.ironsource;

import android.view.View;

public final class U2$a {
    public static void g(U2 banner, View oldView, View newView) {
        banner.container.removeView(oldView);
        banner.container.addView(newView);
    }
}
