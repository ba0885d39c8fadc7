package unnamed;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** A loaded native ad's mapper, as handed to the SDK. */
public final class NativeAdMapperWrapper {
    public final UnifiedNativeAdMapper mapper;

    public NativeAdMapperWrapper(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
