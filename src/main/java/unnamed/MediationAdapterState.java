package unnamed;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** A mediation adapter and the native ad mapper it loaded. */
public final class MediationAdapterState {
    public final Object adapter;
    public UnifiedNativeAdMapper nativeMapper;

    public MediationAdapterState(Object adapter) {
        this.adapter = adapter;
    }
}
