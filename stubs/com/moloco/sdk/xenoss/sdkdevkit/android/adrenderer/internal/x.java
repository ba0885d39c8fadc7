// Stand-in for the Moloco ad renderer: a listener that a registry holds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class x {
}
