// Stand-in for the ad SDK's coroutine scope holder (io.bidmachine.internal).
package io.bidmachine.internal;

import unnamed.SdkCoroutineScope;

public final class SdkScope {
    public static final SdkCoroutineScope scope = new SdkCoroutineScope();

    private SdkScope() {
    }
}
