// Stand-in for the Usercentrics SDK's stored session entry: a session (b_3, the settings id) that
// could not be sent yet, and when it began (a, epoch millis).
package com.usercentrics.sdk.services.deviceStorage.models;

public final class StorageSessionEntry {
    public final long a;
    public final String b_3;

    public StorageSessionEntry(String settingsId, long timestamp) {
        this.b_3 = settingsId;
        this.a = timestamp;
    }
}
