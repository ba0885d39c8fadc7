// Stand-in for the Braze SDK: a key of its data store (the name it is stored under).
package com.braze.enums;

public class DataStoreKey {
    public final String key;

    public DataStoreKey(String key) {
        this.key = key;
    }
}
