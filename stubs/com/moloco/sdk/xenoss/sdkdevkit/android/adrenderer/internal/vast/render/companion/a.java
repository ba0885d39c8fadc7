// Stand-in for the Moloco VAST companion ad's error event (minified name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public final class a extends e {
}
