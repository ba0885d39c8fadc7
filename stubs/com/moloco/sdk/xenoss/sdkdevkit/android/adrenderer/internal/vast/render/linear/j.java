// Stand-in for the Moloco ad renderer: a linear VAST ad's player state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class j {
}
