// Stand-in for the Moloco ad SDK: its service locator's configuration. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class ConfigModule {

    public static final LazyValue configService = LazyFactory.create(new ServiceFactory(13));
}
