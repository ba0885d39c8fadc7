// Stand-in for the consent SDK's save-consents request data (com.usercentrics.sdk.v2.consent.data).
package com.usercentrics.sdk.v2.consent.data;

public final class SaveConsentsData {
    public final String payload;

    public SaveConsentsData(String payload) {
        this.payload = payload;
    }
}
