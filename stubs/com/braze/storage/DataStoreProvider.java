// Stand-in for the Braze SDK's data store: the log lines for values it stores and reads.
package com.braze.storage;

import com.braze.enums.DataStoreKey;

import unnamed.DataStoreCallback;

public class DataStoreProvider {
    public static final DataStoreProvider Companion = new DataStoreProvider();

    public static String h(DataStoreKey key, Boolean value) {
        return put(key, value);
    }

    public static String d(DataStoreKey key, String value) {
        return put(key, value);
    }

    public static String a(DataStoreKey key, Float value) {
        return put(key, value);
    }

    public static String g(DataStoreKey key, Long value) {
        return put(key, value);
    }

    public static String j(DataStoreKey key, Integer value) {
        return put(key, value);
    }

    public static String k(DataStoreProvider provider, String key) {
        return "Reading " + key;
    }

    public String a(String imageUrl, DataStoreCallback callback) {
        return "Caching image " + imageUrl;
    }

    private static String put(DataStoreKey key, Object value) {
        return "Storing " + key.key + " = " + value;
    }
}
