// Stand-in for the Moloco VAST ad's companion-shown event (minified name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class b {
    public static final b a = new b();
}
