// Stand-in for the consent SDK's Adjust adapter and the Adjust SDK's consent calls behind it (neither is in
// this app): keeps the measurement consent, the granular consent and each partner's data-sharing
// setting that the mediation passes on.
package com.usercentrics.sdk.mediation;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.GranularConsent;
import unnamed.PartnerConsentApplier;

public final class AdjustConsentApplier implements PartnerConsentApplier {
    public Boolean measurementConsent;
    public GranularConsent granular;
    public final Map<String, Boolean> partnerSharing = new LinkedHashMap<>();

    @Override
    public boolean applyAdjust(boolean consent) {
        measurementConsent = consent;
        return true;
    }

    @Override
    public boolean applyAdjustGranular(GranularConsent consent) {
        granular = consent;
        return true;
    }

    @Override
    public boolean applyPartner(String partner, boolean consent) {
        partnerSharing.put(partner, consent);
        return true;
    }
}
