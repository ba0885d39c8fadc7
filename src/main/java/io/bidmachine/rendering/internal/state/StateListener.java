package io.bidmachine.rendering.internal.state;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

/** Hears the state events of a rendering-state tracker. */
public interface StateListener {
    void onEvent(k source, int event);
}
