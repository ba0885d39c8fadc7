// Stand-in for the Moloco ad SDK: its service locator's device signal services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class DeviceModule {

    private static final LazyValue appInfoService = LazyFactory.create(new ServiceFactory(16));
    private static final LazyValue deviceInfoService = LazyFactory.create(new ServiceFactory(15));
    public static final LazyValue screenInfoService = LazyFactory.create(new ServiceFactory(19));

    public static AppInfoService appInfoService() {
        return (AppInfoService) appInfoService.getValue();
    }

    public static DeviceInfoService deviceInfoService() {
        return (DeviceInfoService) deviceInfoService.getValue();
    }
}
