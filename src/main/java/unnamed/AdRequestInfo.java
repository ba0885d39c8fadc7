package unnamed;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;

/** What an ad request reports about itself: its aai, request id and format. */
public final class AdRequestInfo {
    public final String aai;
    public final String requestId;
    public final AdFormat adFormat;

    public AdRequestInfo(String aai, String requestId, AdFormat adFormat) {
        this.aai = aai;
        this.requestId = requestId;
        this.adFormat = adFormat;
    }

    /** The format's name in lower case, or null without a format. */
    public static String formatToString(AdFormat format) {
        return format == null ? null : format.name().toLowerCase(Locale.ROOT);
    }
}
