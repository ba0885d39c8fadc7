// Stand-in for the Moloco VAST companion ad's destroy event (minified name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public final class b extends e {
    public static final b INSTANCE = new b();
}
