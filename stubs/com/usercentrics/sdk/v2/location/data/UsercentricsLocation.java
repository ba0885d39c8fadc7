// Stand-in for the Usercentrics consent SDK's location value (the SDK is not served by a registry).
package com.usercentrics.sdk.v2.location.data;

import java.util.Objects;

/** The country and region code of the user's location; empty codes when unknown. */
public final class UsercentricsLocation {
    public final String countryCode;
    public final String regionCode;

    public UsercentricsLocation() {
        this("", "");
    }

    public UsercentricsLocation(String countryCode, String regionCode) {
        this.countryCode = countryCode;
        this.regionCode = regionCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsercentricsLocation
                && countryCode.equals(((UsercentricsLocation) other).countryCode)
                && regionCode.equals(((UsercentricsLocation) other).regionCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, regionCode);
    }
}
