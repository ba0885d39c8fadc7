// Stand-in for the Moloco ad SDK: its service locator's analytics services. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class AnalyticsModule {

    public static final LazyValue analyticsService = LazyFactory.create(new ServiceFactory(8));
    public static final LazyValue analyticsListener = LazyFactory.create(new ServiceFactory(9));
    public static final LazyValue appLifecycleTracker = LazyFactory.create(new ServiceFactory(10));
    public static final LazyValue crashReporter = LazyFactory.create(new ServiceFactory(14));
    private static final LazyValue errorReporter = LazyFactory.create(new ServiceFactory(11));

    public static ErrorReporter errorReporter() {
        return (ErrorReporter) errorReporter.getValue();
    }
}
