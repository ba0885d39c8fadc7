package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Resolves ping URLs before they are sent. */
public final class FlagsProvider {

    /** Only web URLs are resolved. */
    public static boolean canResolve(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    /**
     * Asks the URL's server, on the calling thread, where the URL leads: a redirect resolves to its
     * location, any other answer to the URL itself; an unreachable server fails the result.
     */
    public PendingResult resolve(String url, Object context) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            boolean redirected = status >= 300 && status < 400 && location != null;
            return new PendingResult(redirected ? new URL(new URL(url), location).toString() : url, null);
        } catch (IOException e) {
            return new PendingResult(null, e);
        }
    }
}
