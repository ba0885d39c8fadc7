// Stand-in for the Moloco ad SDK: its media file store.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import android.content.Context;

public final class MediaFileStore {

    public MediaFileStore(Context context) {
    }
}
