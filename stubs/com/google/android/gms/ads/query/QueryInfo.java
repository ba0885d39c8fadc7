// Stand-in for Google Mobile Ads' QueryInfo (com.google.android.gms.ads.query): generating one builds
// the signal request graph of its ad format (nonagon.zzb, unnamed.SignalGenerationComponent), runs its
// signals (see MobileAds) and answers on the main thread with the query that carries them.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nonagon.zzb;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, QueryInfoGenerationCallback callback) {
        String name = format.name().toLowerCase(Locale.ROOT);
        MobileAds.request(null, zzb.queryInfo(context, name), (signals, error) -> {
            String request = "{\"format\":\"" + name + "\",\"signals\":" + signals.size() + "}";
            callback.onSuccess(new QueryInfo(Base64.encodeToString(request.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        });
    }
}
