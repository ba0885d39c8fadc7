// Stand-in for the ad SDK's internal configuration holder (io.bidmachine.internal).
package io.bidmachine.internal;

public final class SdkConfig2 {
    public com.moloco.sdk.acm.services.d preferencesStore;
}
