// Stand-in for the Braze SDK's cached configuration: the log line for a value taken from its store.
package com.braze.configuration;

import bo.app.o3;

public final class CachedConfigurationProvider {
    private CachedConfigurationProvider() {
    }

    public static String f(o3 store, String key, Object value) {
        store.values.put(key, value);
        return "Using cached value for key: " + key + " and value: " + value;
    }
}
