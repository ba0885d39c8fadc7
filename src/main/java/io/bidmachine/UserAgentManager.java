/*
 * Caches the web view's default user agent after the first successful lookup; a failed lookup
 * returns the JVM's http.agent property and is retried on the next call.
 */
package io.bidmachine;

import android.content.Context;
import android.webkit.WebSettings;

/** The web view's user agent, which the SDK's requests send. */
public final class UserAgentManager {
    private static volatile String userAgent;

    public static String getUserAgent(Context context) {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                return System.getProperty("http.agent");
            }
        }
        return userAgent;
    }
}
