// Stand-in for the Moloco ad SDK: its service locator's client services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.SdkInfoProvider;
import com.moloco.sdk.internal.services.TimeProvider;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class ClientModule {

    private static final LazyValue timeProvider = LazyFactory.create(new ServiceFactory(27));
    public static final LazyValue sdkInfoProvider = LazyFactory.create(SdkInfoProvider::new);

    public static TimeProvider timeProvider() {
        return (TimeProvider) timeProvider.getValue();
    }
}
