/*
 * Opens a connection to the URL and waits for its status, with 10-second connect and read
 * timeouts. Any status outside 200–299 is logged as a warning. The listener is called afterward
 * only if no exception was thrown.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends each ping as an HTTP GET on the calling thread; the listener hears each URL that was sent. */
public final class SignalSender {

    public void send(String url, Object versionInfo, ListenerHolder listenerHolder, SendContext sendContext) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                zzo.zzi("Received non-success response code " + status + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            zzo.zzj("Error while pinging URL: " + url, e);
            // Returning here means a failed ping never reaches the listener, while finally still
            // disconnects.
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Both the holder and its listener may be null.
        if (listenerHolder != null && listenerHolder.listener != null) {
            listenerHolder.listener.invoke(url);
        }
    }
}
