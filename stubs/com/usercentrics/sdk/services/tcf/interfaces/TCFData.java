// Stand-in for the Usercentrics SDK's TCF data: the TC string of the current consent.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFData {
    public final String tcString;

    public TCFData(String tcString) {
        this.tcString = tcString;
    }
}
