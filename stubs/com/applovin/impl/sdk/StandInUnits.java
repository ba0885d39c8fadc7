// The ad stand-ins' settings that list ad unit ids (not an SDK class): a system property holding the ids,
// comma-separated, or "*" for all.
package com.applovin.impl.sdk;

import java.util.Arrays;

public final class StandInUnits {
    private StandInUnits() {
    }

    public static boolean lists(String property, String adUnitId) {
        String units = System.getProperty(property, "");
        return units.equals("*") || Arrays.asList(units.split(",")).contains(adUnitId);
    }
}
