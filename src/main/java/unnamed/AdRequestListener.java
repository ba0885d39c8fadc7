package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

/** Hears an ad request. */
public interface AdRequestListener {
    void onRequest(zzcbv request);
}
