package io.bidmachine;

import io.bidmachine.protobuf.sdk.MaskedSignals;

/**
 * An ad request's masked device signals.
 */
public final class AdRequest {
    private AdRequest() {
    }

    /** Fills the masked signals of the device for the request's parameters. */
    public static void n(t1 params, MaskedSignals.Builder builder, io.bidmachine.internal.u0 masker) {
        new unnamed.DispatchTask2(14, new DeviceInfo(), builder, masker).run();
    }
}
