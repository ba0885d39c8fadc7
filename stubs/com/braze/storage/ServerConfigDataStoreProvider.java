// Stand-in for the Braze SDK's server configuration store: the log line for stats it sends.
package com.braze.storage;

import com.braze.enums.DataStoreKey;

import java.util.ArrayList;

public class ServerConfigDataStoreProvider {
    public static final ServerConfigDataStoreProvider Companion = new ServerConfigDataStoreProvider();

    public String b(DataStoreKey key, ArrayList<?> stats) {
        return "Sending " + stats.size() + " stats for " + key.key;
    }
}
