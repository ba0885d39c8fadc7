// Stand-in for the consent SDK's answer to a banner: the user's controller id and the consents they gave.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsConsentUserResponse {
    public final String controllerId;
    public final List<UsercentricsServiceConsent> consents;

    public UsercentricsConsentUserResponse(String controllerId, List<UsercentricsServiceConsent> consents) {
        this.controllerId = controllerId;
        this.consents = consents;
    }
}
