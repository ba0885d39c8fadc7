// Stand-in for the Usercentrics SDK's TCF special feature: its id (c) and the user's consent (e, null when not given).
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFSpecialFeature {
    public final int c;
    public final Boolean e;

    public TCFSpecialFeature(int id, Boolean consent) {
        this.c = id;
        this.e = consent;
    }
}
