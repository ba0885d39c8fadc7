package com.moloco.sdk.internal.services.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.internal.services.ScreenInfoService;
import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.service_locator.DeviceModule;
import com.moloco.sdk.service_locator.InitModule;

import io.bidmachine.ConnectionUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    @Test
    public void servicesAreBuiltOnFirstUseOnceAndJoined() {
        ConnectionUtils.applicationContext = RuntimeEnvironment.getApplication();
        Object screen = DeviceModule.screenInfoService.getValue();
        assertTrue(screen instanceof ScreenInfoService);
        assertSame(screen, DeviceModule.screenInfoService.getValue());

        CachedInitService cached = (CachedInitService) InitModule.cachedInitService.getValue();
        assertSame(InitModule.initService.getValue(), cached.initService);

        IvParameterSpec iv = (IvParameterSpec) new ServiceFactory(0).invoke();
        assertArrayEquals("Prjt_Chronos".getBytes(StandardCharsets.US_ASCII), iv.getIV());
    }
}
