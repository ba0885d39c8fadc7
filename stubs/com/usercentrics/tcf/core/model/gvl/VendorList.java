// Stand-in for Usercentrics' TCF global vendor list model.
package com.usercentrics.tcf.core.model.gvl;

import java.util.Map;

public final class VendorList {
    public final int vendorListVersion;
    public final Map<String, String> vendors;

    public VendorList(int vendorListVersion, Map<String, String> vendors) {
        this.vendorListVersion = vendorListVersion;
        this.vendors = vendors;
    }
}
