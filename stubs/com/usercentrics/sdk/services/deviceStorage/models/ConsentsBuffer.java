// Stand-in for the Usercentrics SDK's buffer of consents still to be saved (a).
package com.usercentrics.sdk.services.deviceStorage.models;

import java.util.List;

public final class ConsentsBuffer {
    public final List<ConsentsBufferEntry> a;

    public ConsentsBuffer(List<ConsentsBufferEntry> entries) {
        this.a = entries;
    }
}
