// Stand-in for the Usercentrics SDK's consent of one service: its template id (a) and status (b).
package com.usercentrics.sdk;

public final class UsercentricsServiceConsent {
    public final String a;
    public final boolean b;

    public UsercentricsServiceConsent(String templateId, boolean status) {
        this.a = templateId;
        this.b = status;
    }
}
