package io.bidmachine;

/** Keeps the device's advertising data. */
public final class AdvertisingDataManager {
    private AdvertisingDataManager() {
    }

    /** The advertising id and whether the user limits ad tracking. */
    public static final class AdvertisingData {
        public final String id;
        private final boolean limitAdTrackingEnabled;

        public AdvertisingData(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
