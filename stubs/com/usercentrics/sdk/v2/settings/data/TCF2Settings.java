// Stand-in for the Usercentrics SDK's TCF 2 settings (minified field names as the callers read them).
package com.usercentrics.sdk.v2.settings.data;

public final class TCF2Settings {
    public final String o; // consent toggle label
    public final String p; // legitimate-interest toggle label
    public final boolean z; // legitimate interest hidden
    public final boolean A; // consent toggles shown

    public TCF2Settings(String consentLabel, String legitimateInterestLabel, boolean hideLegitimateInterest, boolean consentShown) {
        this.o = consentLabel;
        this.p = legitimateInterestLabel;
        this.z = hideLegitimateInterest;
        this.A = consentShown;
    }
}
