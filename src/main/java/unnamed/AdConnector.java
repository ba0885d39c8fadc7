package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

/** Connects to the ad request service for a request; the future completes with the service's answer. */
public interface AdConnector {
    AdFuture connect(zzcbv request);
}
