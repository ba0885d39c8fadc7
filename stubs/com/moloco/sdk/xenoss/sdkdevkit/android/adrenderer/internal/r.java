// Stand-in for the Moloco ad renderer: the options a VAST ad is shown with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class r {
}
