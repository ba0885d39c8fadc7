package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import io.bidmachine.AdRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SwitchLambda2's session, error-handler, listener and request-signal kinds. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLambda2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void errorHandlerPrefersTheConfigThenThePassedThenTheContainersReporter() {
        ErrorReporter own = new ErrorReporter() { };
        ErrorReporter passed = new ErrorReporter() { };
        DependencyContainer container = new DependencyContainer(own, new ReportScope("sdk"));
        DefaultErrorHandler configured = new DefaultErrorHandler(own, null, null);
        assertSame(configured, core(new SdkConfig(configured), passed, container).errorHandler);
        assertSame(passed, core(null, passed, container).errorHandler.reporter);
        DefaultErrorHandler fallback = core(new SdkConfig(null), null, container).errorHandler;
        assertSame(own, fallback.reporter);
        assertEquals("sdk", fallback.scope.name);
        assertNull(core(null, null, new DependencyContainer(null, null)).errorHandler);
    }

    private Usercentrics core(SdkConfig config, ErrorReporter reporter, DependencyContainer container) {
        return new Usercentrics(context, new ConsentApplication(new SdkSettings(), null, null, new UsercentricsOptions()), null, config, reporter, container);
    }

    @Test
    public void removingTheStrategyListenersLeavesTheViewUntouchedOnRelease() {
        View view = new ComposeView(context);
        View.OnAttachStateChangeListener attach = new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { }
            @Override public void onViewDetachedFromWindow(View v) { }
        };
        PoolingContainerListener released = () -> seen.add("released");
        view.addOnAttachStateChangeListener(attach);
        PoolingContainer.addPoolingContainerListener(view, released);
        new SwitchLambda2(6, view, attach, released).invoke();
        PoolingContainer.callPoolingContainerOnRelease(view);
        assertEquals(List.of(), seen);
    }

    @Test
    public void requestSignalsMaskTheVendorIdAndSkipABlankOne() {
        io.bidmachine.internal.u0 masker = new io.bidmachine.internal.u0();
        MaskedSignals.Builder builder = MaskedSignals.newBuilder();
        AdRequest.n(new io.bidmachine.t1(" ABC "), builder, masker);
        assertEquals(masker.a("abc"), builder.build().getSignal("ifv").getValue());
        MaskedSignals.Builder blank = MaskedSignals.newBuilder();
        AdRequest.n(new io.bidmachine.t1("  "), blank, masker);
        assertFalse(blank.build().getSignal("ifv").getValue().length() > 0);
    }

    @Test
    public void requestGetsTheLastLocationAndTheAdcomDevice() {
        io.bidmachine.ConnectionUtils.applicationContext = context;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(59.5);
        fix.setAccuracy(12.7f);
        org.robolectric.Shadows.shadowOf(context.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        io.bidmachine.internal.u0 masker = new io.bidmachine.internal.u0();
        MaskedSignals.Builder builder = MaskedSignals.newBuilder();
        AdRequest.n(new io.bidmachine.t1("abc"), builder, masker);
        io.bidmachine.ConnectionUtils.applicationContext = null;
        assertEquals(masker.a("59.5"), builder.build().getSignal("deviceLat").getValue());
        assertEquals(masker.a("12"), builder.build().getSignal("accuracy").getValue());

        com.explorestack.protobuf.adcom.Context.Device.Builder device = AdRequest.device(context);
        assertEquals(context.getResources().getDisplayMetrics().densityDpi, device.ppi);
        assertEquals(android.os.Build.HARDWARE, device.hwv);
        assertFalse(device.ua.isEmpty());
    }
}
