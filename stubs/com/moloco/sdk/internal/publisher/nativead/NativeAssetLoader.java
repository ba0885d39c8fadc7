// Stand-in for the Moloco ad SDK: its native ad asset loader.
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.ScreenInfoService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

public final class NativeAssetLoader {

    public NativeAssetLoader(MediaConfig mediaConfig, ScreenInfoService screenInfoService, ErrorReporter errorReporter, NetworkClient networkClient) {
    }
}
