package unnamed;

import com.google.android.gms.ads.internal.util.client.zzt;

/** Sends a ping to a URL. */
public interface Pinger {
    zzt zzc(String url, Object extras);
}
