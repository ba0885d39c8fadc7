// Stand-in for Braze's banners data store provider (a Braze SDK part, not rebuilt): its companion's
// log-message builder.
package com.braze.storage;

public final class BannersDataStoreProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String e(String argument) {
            return "BannersDataStoreProvider: " + argument;
        }
    }
}
