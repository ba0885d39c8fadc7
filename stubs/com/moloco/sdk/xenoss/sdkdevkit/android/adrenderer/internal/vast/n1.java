// Stand-in for the Moloco VAST tracker (minified name): keeps each tracking url that it fires.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.ArrayList;
import java.util.List;

public class n1 {
    public final List<String> fired = new ArrayList<>();

    public void track(String url) {
        fired.add(url);
    }
}
