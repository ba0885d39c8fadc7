// Stand-in for the Moloco ad SDK: its media cache settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfig {
}
