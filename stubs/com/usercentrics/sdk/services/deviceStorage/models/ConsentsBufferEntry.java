// Stand-in for the Usercentrics SDK's buffered consent: the consent data to save (b_3) and when it
// was given (a, epoch millis).
package com.usercentrics.sdk.services.deviceStorage.models;

public final class ConsentsBufferEntry {
    public final long a;
    public final Object b_3;

    public ConsentsBufferEntry(long timestamp, Object consents) {
        this.a = timestamp;
        this.b_3 = consents;
    }
}
