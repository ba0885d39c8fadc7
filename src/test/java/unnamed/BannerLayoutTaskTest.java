package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;

import io.bidmachine.AdRequest;
import io.bidmachine.ConnectionUtils;
import io.bidmachine.internal.u0;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerLayoutTaskTest {

    @Test
    public void adRequestMasksTheDeviceStateSignals() {
        ConnectionUtils.applicationContext = RuntimeEnvironment.getApplication();
        MaskedSignals.Builder builder = MaskedSignals.newBuilder();
        AdRequest.n(new io.bidmachine.t1("vendor"), builder, new u0());
        MaskedSignals signals = builder.build();
        u0 masker = new u0();
        assertEquals(masker.a(Build.SOC_MODEL.toLowerCase()), signals.getSignal("cpuname").getValue());
        assertEquals(64, signals.getSignal("diskspace").getValue().length());
        assertEquals(64, signals.getSignal("lastbootupV2").getValue().length());
        // An unknown graphics chip leaves its fields unset.
        assertEquals("", signals.getSignal("gpuname").getValue());
    }
}
