// Stand-in for the Usercentrics SDK's mediation result event payload: the outcome of each partner.
package com.usercentrics.sdk.mediation.data;

import java.util.Collections;
import java.util.List;

public final class MediationResultPayload {
    public final List<ConsentApplied> applied;

    public MediationResultPayload() {
        this(Collections.emptyList());
    }

    public MediationResultPayload(List<ConsentApplied> applied) {
        this.applied = applied;
    }
}
