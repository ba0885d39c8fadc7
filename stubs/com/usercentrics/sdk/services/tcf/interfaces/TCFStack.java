// Stand-in for the Usercentrics SDK's TCF stack: its id (c), the purpose ids (d) and the special feature ids (e) it groups.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.List;

public final class TCFStack {
    public final int c;
    public final List<Integer> d;
    public final List<Integer> e;

    public TCFStack(int id, List<Integer> purposeIds, List<Integer> specialFeatureIds) {
        this.c = id;
        this.d = purposeIds;
        this.e = specialFeatureIds;
    }
}
