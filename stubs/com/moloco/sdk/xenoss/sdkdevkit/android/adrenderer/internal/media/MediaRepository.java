// Stand-in for the Moloco ad SDK: its media repository.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.acm.eventprocessing.MediaEventHandler;
import com.moloco.sdk.internal.publisher.nativead.NativeAssetLoader;

public final class MediaRepository {

    public final MediaConfig mediaConfig;

    public MediaRepository(MediaConfig mediaConfig, MediaEventHandler eventHandler, NativeAssetLoader assetLoader, MediaFileStore fileStore) {
        this.mediaConfig = mediaConfig;
    }
}
