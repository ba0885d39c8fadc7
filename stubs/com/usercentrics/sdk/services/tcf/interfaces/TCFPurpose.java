// Stand-in for the Usercentrics SDK's TCF purpose: its id (c), the user's consent to it (e) and their
// legitimate-interest choice for it, each null when not given.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFPurpose {
    public final int c;
    public final Boolean e;
    public final Boolean legitimateInterestConsent;

    public TCFPurpose(int id, Boolean consent, Boolean legitimateInterestConsent) {
        this.c = id;
        this.e = consent;
        this.legitimateInterestConsent = legitimateInterestConsent;
    }
}
