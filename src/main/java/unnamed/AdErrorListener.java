package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/** Hears that an ad failed, with the SDK's error. */
public interface AdErrorListener {
    void onAdFailed(zze error);
}
