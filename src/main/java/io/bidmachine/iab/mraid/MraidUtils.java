/*
 * getMraidJs reads the bundled script once and caches it, and parseCommand turns an mraid-scheme
 * URL into a flat map of strings.
 */
package io.bidmachine.iab.mraid;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The bundled mraid.js and the parsing of the creative's command urls. */
public final class MraidUtils {
    public static final String mraidScheme = "mraid";
    private static String mraidJs;

    public static synchronized String getMraidJs() {
        if (mraidJs == null) {
            // The name is relative to this class's package, and the method lock makes concurrent
            // first calls read the file only once.
            try (InputStream in = MraidUtils.class.getResourceAsStream("mraid.js")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                mraidJs = out.toString(StandardCharsets.UTF_8.name());
            } catch (IOException e) {
                // Nothing is cached on failure, so a later call tries again.
                throw new IllegalStateException("mraid.js is missing", e);
            }
        }
        return mraidJs;
    }

    /** "scheme://command?a=1" gives {command=command, a=1}; another scheme gives null. */
    public static HashMap parseCommand(String url, String scheme) {
        Uri uri = Uri.parse(url);
        if (!scheme.equals(uri.getScheme())) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // A name given twice keeps only its first value.
            params.put(name, uri.getQueryParameter(name));
        }
        // This is set last, so the host overrides a query parameter also named command.
        params.put("command", uri.getHost());
        return params;
    }
}
