// Stand-in for the Moloco ad SDK: its service locator's init services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class InitModule {

    public static final LazyValue initService = LazyFactory.create(new ServiceFactory(23));
    public static final LazyValue cachedInitService = LazyFactory.create(new ServiceFactory(24));
}
