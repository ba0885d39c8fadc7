// Stand-in for the Usercentrics SDK's TCF data: the TC string of the current consent, and its
// stacks (e), purposes (b_3) and special features (c).
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.Collections;
import java.util.List;

public final class TCFData {
    public final String tcString;
    public final List<TCFStack> e;
    public final List<TCFPurpose> b_3;
    public final List<TCFSpecialFeature> c;

    public TCFData(String tcString) {
        this(tcString, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    public TCFData(String tcString, List<TCFStack> stacks, List<TCFPurpose> purposes, List<TCFSpecialFeature> specialFeatures) {
        this.tcString = tcString;
        this.e = stacks;
        this.b_3 = purposes;
        this.c = specialFeatures;
    }
}
