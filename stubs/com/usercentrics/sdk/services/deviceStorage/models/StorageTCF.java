// Stand-in for the Usercentrics SDK's stored TCF data: the TC string, the disclosed vendor ids and
// the AC string.
package com.usercentrics.sdk.services.deviceStorage.models;

import java.util.List;

public final class StorageTCF {
    public final String tcString;
    public final List vendorsDisclosed;
    public final String acString;

    public StorageTCF(String tcString, List vendorsDisclosed, String acString) {
        this.tcString = tcString;
        this.vendorsDisclosed = vendorsDisclosed;
        this.acString = acString;
    }
}
