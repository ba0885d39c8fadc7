// Stand-in for the ad SDK's VAST request (io.bidmachine.iab.vast): fetches a VAST document and keeps
// its first media file and its companion's HTML. A VAST player is not rebuilt.
package io.bidmachine.iab.vast;

import android.content.Context;

import io.bidmachine.iab.CacheControl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VastRequest {
    private static final Pattern MEDIA_FILE = Pattern.compile("<MediaFile(?:\\s[^>]*)?>\\s*(?:<!\\[CDATA\\[)?\\s*(.*?)\\s*(?:]]>)?\\s*</MediaFile>",
        Pattern.DOTALL);
    private static final Pattern COMPANION = Pattern.compile("<HTMLResource>\\s*<!\\[CDATA\\[(.*?)]]>\\s*</HTMLResource>", Pattern.DOTALL);

    public CacheControl cacheControl = CacheControl.FullLoad;
    public VastAd vastAd;

    /** Fetches and reads the document; a document without a media file leaves vastAd without one. */
    public void load(Context context, String url, Object listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            String document = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher matcher = MEDIA_FILE.matcher(document);
            Matcher companion = COMPANION.matcher(document);
            vastAd = new VastAd(matcher.find() ? new MediaFile(matcher.group(1)) : null, companion.find() ? companion.group(1) : null);
        } finally {
            connection.disconnect();
        }
    }

    public static final class VastAd {
        public final MediaFile mediaFile;
        public final String companionHtml;

        VastAd(MediaFile mediaFile, String companionHtml) {
            this.mediaFile = mediaFile;
            this.companionHtml = companionHtml;
        }
    }

    public static final class MediaFile {
        public final String url;

        MediaFile(String url) {
            this.url = url;
        }
    }
}
