// Stand-in for the Usercentrics SDK's mediation outcome of one partner.
package com.usercentrics.sdk.mediation.data;

public final class ConsentApplied {
    public final String name;
    public final String templateId;
    public final boolean consent;
    public final boolean mediated;

    public ConsentApplied(String name, String templateId, boolean consent, boolean mediated) {
        this.name = name;
        this.templateId = templateId;
        this.consent = consent;
        this.mediated = mediated;
    }
}
