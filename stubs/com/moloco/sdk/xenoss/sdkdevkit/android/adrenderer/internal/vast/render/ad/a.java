// Stand-in for the Moloco VAST ad's companion-error event (minified name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class a {
    public static final a a = new a();
}
