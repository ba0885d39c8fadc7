// Stand-in for the Usercentrics SDK's TCF purpose: its id (c) and the user's consent to it (e, null when not given).
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFPurpose {
    public final int c;
    public final Boolean e;

    public TCFPurpose(int id, Boolean consent) {
        this.c = id;
        this.e = consent;
    }
}
