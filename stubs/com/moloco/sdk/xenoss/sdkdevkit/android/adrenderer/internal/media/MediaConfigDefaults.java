// Stand-in for the Moloco ad SDK: its default media settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfigDefaults {

    public static final MediaConfig DEFAULT = new MediaConfig();
}
