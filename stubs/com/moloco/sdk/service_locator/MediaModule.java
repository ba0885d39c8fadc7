// Stand-in for the Moloco ad SDK: its service locator's media services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class MediaModule {

    private static final LazyValue mediaConfig = LazyFactory.create(new ServiceFactory(25));

    public static MediaConfig mediaConfig() {
        return (MediaConfig) mediaConfig.getValue();
    }
}
