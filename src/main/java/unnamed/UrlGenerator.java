package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

/** Builds a ping URL: the base URL with the parameters as its query, in key order. */
public final class UrlGenerator {
    public final String baseUrl;

    public UrlGenerator(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String generateUrl(Map params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry entry : (Iterable<Map.Entry>) new TreeMap(params).entrySet()) {
            builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
