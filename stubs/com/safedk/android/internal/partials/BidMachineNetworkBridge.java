// Stand-in for SafeDK's network bridge (part of the AppLovin SDK): passes the call through.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.net.HttpURLConnection;

public class BidMachineNetworkBridge {
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
