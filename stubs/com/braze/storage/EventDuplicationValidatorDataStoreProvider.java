// Stand-in for Braze's event duplication data store provider (a Braze SDK part, not rebuilt): its
// companion's log-message builder for a stored entry.
package com.braze.storage;

import java.util.Map;

public final class EventDuplicationValidatorDataStoreProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static String d(Map.Entry<?, ?> entry) {
            return "EventDuplicationValidatorDataStoreProvider: " + entry.getKey() + "=" + entry.getValue();
        }
    }
}
