// Stand-in for the Moloco VAST tracking macros (minified name); Companion is the default set.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class e0 {
    public static final e0 Companion = new e0();
}
