// Stand-in for Usercentrics' TCF global vendor list model: its version, the TCF policy version it is
// for, and the vendors' names by id.
package com.usercentrics.tcf.core.model.gvl;

import java.util.Map;

public final class VendorList {
    public final int vendorListVersion;
    public final int tcfPolicyVersion;
    public final Map<String, String> vendors;

    public VendorList(int vendorListVersion, int tcfPolicyVersion, Map<String, String> vendors) {
        this.vendorListVersion = vendorListVersion;
        this.tcfPolicyVersion = tcfPolicyVersion;
        this.vendors = vendors;
    }
}
