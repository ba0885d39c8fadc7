// Stand-in for the Moloco VAST companion ad's events (minified name): the base of a to d.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public abstract class e {
}
