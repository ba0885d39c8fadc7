// Stand-in for the BidMachine rendering context: the context provider that the SDK sets up.
package io.bidmachine.rendering;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f;

public final class RenderingContext {
    public static volatile f contextProvider;
}
